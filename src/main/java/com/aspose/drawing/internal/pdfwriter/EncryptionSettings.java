package com.aspose.drawing.internal.pdfwriter;

public class EncryptionSettings {
    private String userPassword;

    /**
     * @return Returns the user password.
     */
    public String getUserPassword() {
        return userPassword;
    }

    /**
     * @param value Sets the user password.
     */
    public void setUserPassword(String value) {
        this.userPassword = value;
    }

    private String ownerPassword;

    /**
     * @return Returns the owner password.
     */
    public String getOwnerPassword() {
        return ownerPassword;
    }

    /**
     * @param value Sets the owner password.
     */
    public void setOwnerPassword(String value) {
        this.ownerPassword = value;
    }

    private int permissions;

    /**
     * @return Returns the permissions flag.
     */
    public int getPermissions() {
        return permissions;
    }

    /**
     * @param value Sets the permissions flag.
     */
    public void setPermissions(int value) {
        this.permissions = value;
    }

    private int algorithm;

    /**
     * @return Returns the encryption algorithm value.
     */
    public int getAlgorithm() {
        return algorithm;
    }

    /**
     * @param value Sets the encryption algorithm value.
     */
    public void setAlgorithm(int value) {
        this.algorithm = value;
    }

    public EncryptionSettings(String userPassword, String ownerPassword, int permissions, int algorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.permissions = permissions;
        this.algorithm = algorithm;
    }
}
