/*
 * Holds seven int identifiers set at class load: idOne is fixed and the rest follow it one apart,
 * so idSeven equals idOne plus 6.
 */
package resources.ids;

public final class ResourceIds {
    public static final  int idOne ;
    public static final int idTwo;
    public static final int idThree;
    public static final int idFour;
    public static final int idFive;
    public static final int idSix;
    public static final int idSeven;
    static {
        idOne = 2131624180;
        idTwo = idOne+1;
        idThree = idOne+2;
        idFour = idOne+3;
        idFive = idOne+4;
        idSix = idOne+5;
        idSeven = idOne+6;
    }
}
