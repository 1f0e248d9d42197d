/*
 * Holds one question with its answer options and translation fields. DbHelper.getAllSavollar fills
 * it from a savs row through the setters, and the adapters read it through the getters.
 */
package uz.nisd.testbyphotorussianenglish.entity;

/**
 * One question row. Most strings start as "", but setters may store null from the cursor;
 * NatijaAdapter relies on a null SAVOL. JabSelected and category_id start null, and getAllSavollar
 * never sets JabSelected, Tanlangan or category_id.
 */
public class Savollar {
    private int ID = 0;
    /**
     * Typed as Category; setCategory_id is the only place it gets a value.
     */
    private Category category_id;
    /**
     * SAVOL is read from column 2.
     */
    private String SAVOL = "";
    /**
     * RNOMI is read from column 18, and NatijaAdapter uses it as an asset name with ".png"
     * appended.
     */
    private String RNOMI = "";
    /**
     * JabA to JabD take columns 3 to 6 in that order.
     */
    private String JabA = "";
    private String JabB = "";
    private String JabC = "";
    private String JabD = "";
    private String JabSelected;
    private String UzSavol = "";
    /**
     * JAVOB comes from column 7 and is the text NatijaAdapter shows as the answer.
     */
    private String JAVOB = "";
    /**
     * TarA to TarD take columns 11 to 14, and UzSavol takes column 10.
     */
    private String TarA = "";
    private String TarB = "";
    private String TarC = "";
    private String TarD = "";
    private String Tanlangan = "";

    public Savollar() {
    }

    /**
     * The parameter order differs from the field order: SAVOL and RNOMI come right after ID, and
     * JAVOB comes after TarD, so positional callers must follow this list. Every field except
     * category_id is set from its argument, so nulls passed here replace the "" defaults.
     */
    public Savollar(int ID, String SAVOL, String RNOMI, String JabA, String JabB,
                    String JabC, String JabD, String jabSelected, String UzSavol,
                    String TarA, String TarB, String TarC, String TarD, String JAVOB, String Tanlangan) {
        this.ID = ID;
        this.SAVOL = SAVOL;
        this.RNOMI = RNOMI;
        this.JAVOB = JAVOB;
        this.JabA = JabA;
        this.JabB = JabB;
        this.JabC = JabC;
        this.JabD = JabD;
        this.JabSelected = jabSelected;
        this.UzSavol = UzSavol;
        this.TarA = TarA;
        this.TarB = TarB;
        this.TarC = TarC;
        this.TarD = TarD;
        this.Tanlangan = Tanlangan;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Category getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Category category_id) {
        this.category_id = category_id;
    }

    public String getSAVOL() {
        return SAVOL;
    }

    public void setSAVOL(String SAVOL) {
        this.SAVOL = SAVOL;
    }

    public String getRNOMI() {
        return RNOMI;
    }

    public void setRNOMI(String RNOMI) {
        this.RNOMI = RNOMI;
    }

    public String getJabA() {
        return JabA;
    }

    public void setJabA(String jabA) {
        JabA = jabA;
    }

    public String getJabB() {
        return JabB;
    }

    public void setJabB(String jabB) {
        JabB = jabB;
    }

    public String getJabC() {
        return JabC;
    }

    public void setJabC(String jabC) {
        JabC = jabC;
    }

    public String getJabD() {
        return JabD;
    }

    public void setJabD(String jabD) {
        JabD = jabD;
    }

    public String getJabSelected() {
        return JabSelected;
    }

    public void setJabSelected(String jabSelected) {
        JabSelected = jabSelected;
    }

    public String getUzSavol() {
        return UzSavol;
    }

    public void setUzSavol(String uzSavol) {
        UzSavol = uzSavol;
    }

    public String getJAVOB() {
        return JAVOB;
    }

    public void setJAVOB(String JAVOB) {
        this.JAVOB = JAVOB;
    }

    public String getTarA() {
        return TarA;
    }

    public void setTarA(String tarA) {
        TarA = tarA;
    }

    public String getTarB() {
        return TarB;
    }

    public void setTarB(String tarB) {
        TarB = tarB;
    }

    public String getTarC() {
        return TarC;
    }

    public void setTarC(String tarC) {
        TarC = tarC;
    }

    public String getTarD() {
        return TarD;
    }

    public void setTarD(String tarD) {
        TarD = tarD;
    }

    public String getTanlangan() {
        return Tanlangan;
    }

    public void setTanlangan(String tanlangan) {
        Tanlangan = tanlangan;
    }
}
