package com.aspose.drawing.imaging;

/**
 * Defines a 5x5 matrix that contains the coordinates for the RGBA space.
 */
public final class ColorMatrix {
    /**
     * Specifies the element in the [0][0] matrix.
     */
    private float matrix00;

    /**
     * Gets or sets the element in the [0][0] matrix.
     */
    public float getMatrix00() {
        return this.matrix00;
    }

    /**
     * Setters accept any float, NaN included; no range is enforced.
     */
    public void setMatrix00(float value) {
        this.matrix00 = value;
    }

    /**
     * Specifies the element in the [0][1] matrix.
     */
    private float matrix01;

    /**
     * Gets or sets the element in the [0][1] matrix.
     */
    public float getMatrix01() {
        return this.matrix01;
    }

    public void setMatrix01(float value) {
        this.matrix01 = value;
    }

    /**
     * Specifies the element in the [0][2] matrix.
     */
    private float matrix02;

    /**
     * Gets or sets the element in the [0][2] matrix.
     */
    public float getMatrix02() {
        return this.matrix02;
    }

    public void setMatrix02(float value) {
        this.matrix02 = value;
    }

    /**
     * Specifies the element in the [0][3] matrix.
     */
    private float matrix03;

    /**
     * Gets or sets the element in the [0][3] matrix.
     */
    public float getMatrix03() {
        return this.matrix03;
    }

    public void setMatrix03(float value) {
        this.matrix03 = value;
    }

    /**
     * Specifies the element in the [0][4] matrix.
     */
    private float matrix04;

    /**
     * Gets or sets the element in the [0][4] matrix.
     */
    public float getMatrix04() {
        return this.matrix04;
    }

    public void setMatrix04(float value) {
        this.matrix04 = value;
    }

    /**
     * Specifies the element in the [1][0] matrix.
     */
    private float matrix10;

    /**
     * Gets or sets the element in the [1][0] matrix.
     */
    public float getMatrix10() {
        return this.matrix10;
    }

    public void setMatrix10(float value) {
        this.matrix10 = value;
    }

    /**
     * Specifies the element in the [1][1] matrix.
     */
    private float matrix11;

    /**
     * Gets or sets the element in the [1][1] matrix.
     */
    public float getMatrix11() {
        return this.matrix11;
    }

    public void setMatrix11(float value) {
        this.matrix11 = value;
    }

    /**
     * Specifies the element in the [1][2] matrix.
     */
    private float matrix12;

    /**
     * Gets or sets the element in the [1][2] matrix.
     */
    public float getMatrix12() {
        return this.matrix12;
    }

    public void setMatrix12(float value) {
        this.matrix12 = value;
    }

    /**
     * Specifies the element in the [1][3] matrix.
     */
    private float matrix13;

    /**
     * Gets or sets the element in the [1][3] matrix.
     */
    public float getMatrix13() {
        return this.matrix13;
    }

    public void setMatrix13(float value) {
        this.matrix13 = value;
    }

    /**
     * Specifies the element in the [1][4] matrix.
     */
    private float matrix14;

    /**
     * Gets or sets the element in the [1][4] matrix.
     */
    public float getMatrix14() {
        return this.matrix14;
    }

    public void setMatrix14(float value) {
        this.matrix14 = value;
    }

    /**
     * Specifies the element in the [2][0] matrix.
     */
    private float matrix20;

    /**
     * Gets or sets the element in the [2][0] matrix.
     */
    public float getMatrix20() {
        return this.matrix20;
    }

    public void setMatrix20(float value) {
        this.matrix20 = value;
    }

    /**
     * Specifies the element in the [2][1] matrix.
     */
    private float matrix21;

    /**
     * Gets or sets the element in the [2][1] matrix.
     */
    public float getMatrix21() {
        return this.matrix21;
    }

    public void setMatrix21(float value) {
        this.matrix21 = value;
    }

    /**
     * Specifies the element in the [2][2] matrix.
     */
    private float matrix22;

    /**
     * Gets or sets the element in the [2][2] matrix.
     */
    public float getMatrix22() {
        return this.matrix22;
    }

    public void setMatrix22(float value) {
        this.matrix22 = value;
    }

    /**
     * Specifies the element in the [2][3] matrix.
     */
    private float matrix23;

    /**
     * Gets or sets the element in the [2][3] matrix.
     */
    public float getMatrix23() {
        return this.matrix23;
    }

    public void setMatrix23(float value) {
        this.matrix23 = value;
    }

    /**
     * Specifies the element in the [2][4] matrix.
     */
    private float matrix24;

    /**
     * Gets or sets the element in the [2][4] matrix.
     */
    public float getMatrix24() {
        return this.matrix24;
    }

    public void setMatrix24(float value) {
        this.matrix24 = value;
    }

    /**
     * Specifies the element in the [3][0] matrix.
     */
    private float matrix30;

    /**
     * Gets or sets the element in the [3][0] matrix.
     */
    public float getMatrix30() {
        return this.matrix30;
    }

    public void setMatrix30(float value) {
        this.matrix30 = value;
    }

    /**
     * Specifies the element in the [3][1] matrix.
     */
    private float matrix31;

    /**
     * Gets or sets the element in the [3][1] matrix.
     */
    public float getMatrix31() {
        return this.matrix31;
    }

    public void setMatrix31(float value) {
        this.matrix31 = value;
    }

    /**
     * Specifies the element in the [3][2] matrix.
     */
    private float matrix32;

    /**
     * Gets or sets the element in the [3][2] matrix.
     */
    public float getMatrix32() {
        return this.matrix32;
    }

    public void setMatrix32(float value) {
        this.matrix32 = value;
    }

    /**
     * Specifies the element in the [3][3] matrix.
     */
    private float matrix33;

    /**
     * Gets or sets the element in the [3][3] matrix.
     */
    public float getMatrix33() {
        return this.matrix33;
    }

    public void setMatrix33(float value) {
        this.matrix33 = value;
    }

    /**
     * Specifies the element in the [3][4] matrix.
     */
    private float matrix34;

    /**
     * Gets or sets the element in the [3][4] matrix.
     */
    public float getMatrix34() {
        return this.matrix34;
    }

    public void setMatrix34(float value) {
        this.matrix34 = value;
    }

    /**
     * Specifies the element in the [4][0] matrix.
     */
    private float matrix40;

    /**
     * Gets or sets the element in the [4][0] matrix.
     */
    public float getMatrix40() {
        return this.matrix40;
    }

    public void setMatrix40(float value) {
        this.matrix40 = value;
    }

    /**
     * Specifies the element in the [4][1] matrix.
     */
    private float matrix41;

    /**
     * Gets or sets the element in the [4][1] matrix.
     */
    public float getMatrix41() {
        return this.matrix41;
    }

    public void setMatrix41(float value) {
        this.matrix41 = value;
    }

    /**
     * Specifies the element in the [4][2] matrix.
     */
    private float matrix42;

    /**
     * Gets or sets the element in the [4][2] matrix.
     */
    public float getMatrix42() {
        return this.matrix42;
    }

    public void setMatrix42(float value) {
        this.matrix42 = value;
    }

    /**
     * Specifies the element in the [4][3] matrix.
     */
    private float matrix43;

    /**
     * Gets or sets the element in the [4][3] matrix.
     */
    public float getMatrix43() {
        return this.matrix43;
    }

    public void setMatrix43(float value) {
        this.matrix43 = value;
    }

    /**
     * Specifies the element in the [4][4] matrix.
     */
    private float matrix44;

    /**
     * Gets or sets the element in the [4][4] matrix.
     */
    public float getMatrix44() {
        return this.matrix44;
    }

    public void setMatrix44(float value) {
        this.matrix44 = value;
    }

    /**
     * Initializes a new instance of the ColorMatrix class.
     */
    public ColorMatrix() {
        // Starts as the identity matrix: 1 on the diagonal, 0 in every other element by field
        // default.
        this.matrix00 = 1;
        this.matrix11 = 1;
        this.matrix22 = 1;
        this.matrix33 = 1;
        this.matrix44 = 1;
    }

    /**
     * Initializes a new instance of the ColorMatrix class with the specified
     * two-dimensional array of numbers.
     */
    public ColorMatrix(float[][] newColorMatrix) {
        // The array needs at least 5 rows of at least 5 elements; extra rows or columns are
        // ignored. A null array throws NullPointerException and a short one throws
        // ArrayIndexOutOfBoundsException.
        this.fromArray(newColorMatrix);
    }

    /**
     * Gets or sets element of this matrix.
     */
    public float get_Item(int row, int column) {
        // Builds a full 5x5 copy for every read. A row or column outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return toArray()[row][column];
    }

    public void set_Item(int row, int column, float value) {
        // A single write goes through a fresh copy and fromArray, so all 25 fields are reassigned
        // to change one element.
        float[][] array = toArray();
        array[row][column] = value;
        this.fromArray(array);
    }

    public float[][] toArray() {
        // Returns a new array on each call; changing it has no effect on this matrix until it is
        // passed to fromArray.
        float[][] array = new float[5][];
        for (int i = 0; i < 5; i++) {
            array[i] = new float[5];
        }
        // Field matrixRC maps to array[R][C]; for example matrix34 is row 3, column 4, and
        // matrix43 is row 4, column 3.
        array[0][0] = this.matrix00;
        array[0][1] = this.matrix01;
        array[0][2] = this.matrix02;
        array[0][3] = this.matrix03;
        array[0][4] = this.matrix04;
        array[1][0] = this.matrix10;
        array[1][1] = this.matrix11;
        array[1][2] = this.matrix12;
        array[1][3] = this.matrix13;
        array[1][4] = this.matrix14;
        array[2][0] = this.matrix20;
        array[2][1] = this.matrix21;
        array[2][2] = this.matrix22;
        array[2][3] = this.matrix23;
        array[2][4] = this.matrix24;
        array[3][0] = this.matrix30;
        array[3][1] = this.matrix31;
        array[3][2] = this.matrix32;
        array[3][3] = this.matrix33;
        array[3][4] = this.matrix34;
        array[4][0] = this.matrix40;
        array[4][1] = this.matrix41;
        array[4][2] = this.matrix42;
        array[4][3] = this.matrix43;
        array[4][4] = this.matrix44;
        return array;
    }

    /**
     * Takes values over in the same layout as toArray. If an index fails partway, fields already
     * assigned keep their new values while later ones keep the old ones.
     */
    public void fromArray(float[][] array) {
        this.matrix00 = array[0][0];
        this.matrix01 = array[0][1];
        this.matrix02 = array[0][2];
        this.matrix03 = array[0][3];
        this.matrix04 = array[0][4];
        this.matrix10 = array[1][0];
        this.matrix11 = array[1][1];
        this.matrix12 = array[1][2];
        this.matrix13 = array[1][3];
        this.matrix14 = array[1][4];
        this.matrix20 = array[2][0];
        this.matrix21 = array[2][1];
        this.matrix22 = array[2][2];
        this.matrix23 = array[2][3];
        this.matrix24 = array[2][4];
        this.matrix30 = array[3][0];
        this.matrix31 = array[3][1];
        this.matrix32 = array[3][2];
        this.matrix33 = array[3][3];
        this.matrix34 = array[3][4];
        this.matrix40 = array[4][0];
        this.matrix41 = array[4][1];
        this.matrix42 = array[4][2];
        this.matrix43 = array[4][3];
        this.matrix44 = array[4][4];
    }
}
