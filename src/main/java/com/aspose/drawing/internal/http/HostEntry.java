package com.aspose.drawing.internal.http;

/**
 * The result of a host name lookup: the addresses, in text form, in the order the resolver gave
 * them.
 */
public class HostEntry {
    private final String[] addressList;

    /**
     * @param addressList the addresses in text form
     */
    public HostEntry(String[] addressList) {
        this.addressList = addressList;
    }

    /**
     * @return the addresses in text form; the array is not copied
     */
    public String[] getAddressList() {
        return addressList;
    }
}
