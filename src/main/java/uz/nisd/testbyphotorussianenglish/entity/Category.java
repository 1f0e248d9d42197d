package uz.nisd.testbyphotorussianenglish.entity;

/**
 * One row of the category table: its mipmap icon's resource id, its title and its id.
 */
public class Category {
    private int image;
    private String title;
    private int id;

    public Category(int image, String title, int id) {
        this.image = image;
        this.title = title;
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
