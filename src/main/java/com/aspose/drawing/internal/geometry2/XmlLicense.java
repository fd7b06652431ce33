/*
 * Loads an XML license, checks its RSA signature and records the result in shared licensing state.
 * readLicense parses the stream with DOCTYPE declarations refused. parseLicense requires Data,
 * Signature and Products elements, and verifySignature checks the signature over a re-serialized
 * Data element with a key chosen from the product identifiers and the signature length. The parsed
 * LicenseInfo then goes through a ValidatorChain, and its result sets the license type and date in
 * LicenseContext. The static activeLicense and LicenseContext are shared by all instances, and
 * init, verifyClass, readLicense and getLicense each read or change them.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.errors.LicenseException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.licensing.LicenseContext;
import com.aspose.drawing.internal.licensing.LicenseType;
import com.aspose.drawing.internal.mode.LicenseMode;
import com.aspose.drawing.internal.mode.LicenseModeProvider;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * License provider that reads XML licenses and verifies their RSA signature against embedded public keys.
 */
class XmlLicense extends LicenseProvider {
    /**
     * Used by getDate when an element is absent or empty.
     */
    private static final long MAX_EXPIRY_MILLIS = 253402300799999L; // 9999-12-31T23:59:59.999Z

    /**
     * Set to the provider whose license parsed successfully. It is cleared by init, by an empty
     * name in verifyClass and by any failure in readLicense; getLicense treats null as meaning no
     * license is active.
     */
    private static LicenseProvider activeLicense = null;

    /**
     * Its validate result is what readLicense returns, and verifyClass treats only 0 as licensed.
     */
    private final ValidatorChain checker = new ValidatorChain();

    /**
     * readLicense adds 1 to this value to index LicenseType.allTypes, so every result maps to
     * index 0, 1 or 2; for example, a result of 5 gives index 2.
     */
    static int signum(int value) {
        return value < 0 ? -1 : (value == 0 ? 0 : 1);
    }

    /**
     * The signature is checked before EditionType, SerialNumber or the dates are read, so a
     * license whose signature fails throws first. Every lookup searches all descendants, not only
     * direct children. The SubscriptionExpiry date goes into issued, which readLicense later
     * copies into LicenseContext.licenseData. A Product element with no child throws, and
     * readLicense turns that into 5.
     */
    private static LicenseInfo parseLicense(Document doc) throws Exception {
        Element root = doc.getDocumentElement();
        requireElement(root);

        Element data = findElement(root, "Data");
        requireElement(data);

        Element sig = findElement(root, "Signature");
        requireElement(sig);

        Element products = findElement(data, "Products");
        requireElement(products);

        NodeList productElements = products.getElementsByTagName("Product");
        String[] productGuids = new String[productElements.getLength()];
        for (int i = 0; i < productGuids.length; i++) {
            Node child = productElements.item(i);
            productGuids[i] = child.getFirstChild().getNodeValue();
        }

        if (!verifySignature(data, sig, productGuids)) {
            throw new LicenseException("Invalid license signature. Please make sure the license file was not modified.");
        }

        String editionType = getElementText(data, "EditionType");
        // Only the two edition values that appear in the signed Data are accepted; any other
        // value, including an absent element read as "", throws.
        if (!"Professional".equals(editionType) && !"Enterprise".equals(editionType)) {
            throw new LicenseException("Invalid edition type.");
        }

        LicenseInfo licenseInfo = new LicenseInfo();
        licenseInfo.product = getElementText(data, "SerialNumber");
        licenseInfo.issued = getDate(data, "SubscriptionExpiry");
        licenseInfo.expires = getDate(data, "LicenseExpiry");
        licenseInfo.keys = productGuids;

        return licenseInfo;
    }

    private static void requireElement(Element element) {
        if (element == null) {
            throw new LicenseException("Invalid license.");
        }
    }

    static boolean verifySignature(Node data, Node sig, String[] productGuids) throws Exception {
        // The edition index is fixed, so only the first case is ever taken.
        switch (0) {
            case 0: {
                String edition = "Professional";
                break;
            }
            case 1: {
                String edition = "Enterprise";
                break;
            }
            default:
                throw new InvalidOperationException("Invalid edition type.");
        }
        switch (0) {
            case 0: {
                String edition = "Professional";
                break;
            }
            case 1: {
                String edition = "Enterprise";
                break;
            }
            default:
                throw new InvalidOperationException("Invalid edition type.");
        }

        // The signed bytes are the UTF-16LE encoding of the serialized Data element, so attributes
        // and whitespace between sibling elements do not affect verification; an absent data node
        // gives an empty string.
        String dataXml = data != null ? serializeNode(data) : "";

        byte[] dataBytes = dataXml.getBytes("UTF-16LE");
        // The signature element's first child text is decoded by ResourceUtils.toBytes, and its
        // byte length selects both the algorithm and the key below.
        byte[] sigBytes = ResourceUtils.toBytes(sig != null ? sig.getFirstChild().getNodeValue() : "");

        Signature signature = getSignatureInstance(sigBytes.length);
        signature.initVerify(getPublicKey(productGuids, sigBytes.length));
        signature.update(dataBytes);

        return signature.verify(sigBytes);
    }

    /**
     * A 128-byte signature matches a 1024-bit modulus and uses SHA1withRSA, a 256-byte signature
     * matches a 2048-bit modulus and uses SHA256withRSA, and any other length throws.
     */
    private static Signature getSignatureInstance(int sigSize) throws NoSuchAlgorithmException {
        if (sigSize == 128) {
            return Signature.getInstance("SHA1withRSA");
        } else if (sigSize == 256) {
            return Signature.getInstance("SHA256withRSA");
        } else {
            throw new InvalidOperationException(StringFormatter.format("Unexpected public key modulus length: {0}",
                    new Object[]{Integer.valueOf(sigSize)}));
        }
    }

    /**
     * Each product identifier is turned into a map key by ResourceUtils.getFirstSegment and then
     * swapHalves. Scanning stops at the first identifier with no entry. Each recognized identifier
     * replaces the chosen modulus, and one whose entry already holds the chosen modulus, such as
     * the same entity listed twice, throws. From a two-item entry the second modulus is taken
     * unless sigSize is 128. If nothing is recognized, including with an empty array, Unknown
     * corporate entity is thrown.
     */
    static PublicKey getPublicKey(String[] productGuids, int sigSize) throws Exception {
        Map<String, List<String>> map =
            new HashMap<>();
        map.put("esoasp", Arrays.asList(
// 1024-bit key
            "0nRuwNEddXwLfXB7pw66G71MS93gW8mNzJ7vuh3Sf4VAEOBfpxtHLCotymv1PoeukxYe31K441Ivq0Pkvx1yZZG4O1KCv3Omdbs7uqzUB4xXHlOub4VsTODzDJ5MWHqlRCB1HHcGjlyT2sVGiovLt0Grvqw5+QXBuinoBY0suX0=",
// 2048-bit key
            "3ki45T6C4lt12J5MbKfrADBCZcE8OTefdngc9IDKg+lzCGYLuxJFDt16awhJFnA23sX+kQ4/eZQ5pNAYjc+ZJ0+pWwvQR4h8GJ3eWvecdFs7KSWwNmFXZCSN+sbrxwEjzzns1kIHuLNf5r+Zaggns+8rqXR19RSJBOcuFqVipIHv56lF53Hc+hx+y9URIaadO1W8dkTqgwExyfjnbDOaCBEH0CqUL1YIICS/wIUTEKhM0ZlwEcIcHl8XTHLVx96DMX4bbVajj78L4KzevQc442DX28KGDJTveEB1pSKWsr0d4FTx7wKS36RBnWv5lwsRErtTZb5ciVIG1iIJrp87VQ=="));
        map.put("etadlconho", Arrays.asList(
// 1024-bit key
            "qKFqqhFovZvEYCHeD3N8Oy+AuxrOA8cVvIl4u4qIBMQlzejGyXkiTUjoryuzlhlS2bG80FGmFsH+wUKbYiEkW/4zseZCV/Ej/usbu6yHACQKO/SCy3pYw68Pcv901pvywUnoaYCI2ccCG29+XM+FwpFQuiPb2H7YbI/++SQs6Hk=",
// 2048-bit key
            "x4AOFKpnBWg6cQTctH3H9zUAX0e6ywkSj9dDMKdPMotMl2AnBhkGBd1M2v3f9fl7xglsCp+KdCHBRAPxDqXy0WCbPfSbrv+whO8ZFsT0AVleXEMJ5GmyzObaQPH7offEIxxSwjXsmV9H4xVAZUCiGamd8fEWsd+6KbmMbXDanOoNOAl7HKJziWxylg+PicQF8X29dZrG4Rq9H6Ew8bg7frbqcMh/+8Kozz5xZgctEiQNYgvY6cc9NQai4pzhf34ONal/DT7vobEON+HHOt6jzVMHlzsQ3UdciwziFD9m7QdVhhbbSgKb57V/M7ZV0KbL168nanic34VgeuNg6giuEw=="));

        String dp = null;
        // Public exponent text, paired with the chosen modulus in buildPublicKey.
        String dq = "AQAB";

        for (String productGuid : productGuids) {
            String corpId = ResourceUtils.swapHalves(ResourceUtils.getFirstSegment(productGuid));
            if (!map.containsKey(corpId)) {
                break;
            }

            List<String> l = map.get(corpId);
            if (!StringFormatter.isNullOrEmpty(dp) && l.contains(dp)) {
                throw new InvalidOperationException("Unexpected corporate entity");
            }
            dp = l.size() == 2 && sigSize != 128 ? l.get(1) : l.get(0);
        }
        if (dp == null) {
            throw new InvalidOperationException("Unknown corporate entity");
        }

        return buildPublicKey(dp, dq);
    }

    /**
     * Returns "" when no element has the name; a matching element with no child throws, because
     * getFirstChild returns null.
     */
    private static String getElementText(Element element, String name) {
        Element elem = findElement(element, name);
        return elem != null ? elem.getFirstChild().getNodeValue() : "";
    }

    /**
     * Parses the text as yyyyMMdd in the default time zone; an absent or empty element gives the
     * MAX_EXPIRY_MILLIS date, and text that cannot be parsed throws ParseException.
     */
    private static Date getDate(Element element, String name) throws ParseException {
        String value = getElementText(element, name);
        if (!"".equals(value)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            return sdf.parse(value);
        }
        return new Date(MAX_EXPIRY_MILLIS);
    }

    /**
     * getElementsByTagName searches all descendants in document order, so the first match at any
     * depth is returned, or null when there is none.
     */
    static Element findElement(Element root, String name) {
        NodeList nodes = root.getElementsByTagName(name);
        return nodes.getLength() > 0 ? (Element) nodes.item(0) : null;
    }

    /**
     * Emits only element tags and text. Attributes are not written, and non-element nodes produce
     * "". A lone text child is escaped. With several children, text children add nothing. Example:
     * <A> [newline] <B>x&y</B> [newline] </A> becomes <A><B>x&amp;y</B></A>.
     */
    private static String serializeNode(Node node) {
        StringBuilder sb = new StringBuilder(1024);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            sb.append("<").append(node.getNodeName()).append(">");
            NodeList l = node.getChildNodes();
            if (l.getLength() == 1) {
                Node n = l.item(0);
                if (n.getNodeType() == Node.TEXT_NODE) {
                    // "&" must be replaced first, or the "&" inside "&lt;" and "&gt;" would be
                    // escaped again.
                    sb.append(n.getNodeValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
                } else if (n.getNodeType() == Node.ELEMENT_NODE) {
                    sb.append(serializeNode(n));
                }
            } else {
                for (int i = 0; i < l.getLength(); i++) {
                    sb.append(serializeNode(l.item(i)));
                }
            }
            sb.append("</").append(node.getNodeName()).append(">");
        }
        return sb.toString();
    }

    /**
     * Both strings are decoded with ResourceUtils.toBytes and read as unsigned big-endian
     * magnitudes, dp as the modulus and dq as the exponent.
     */
    private static PublicKey buildPublicKey(String dp, String dq) throws Exception {
        byte[] dp1 = ResourceUtils.toBytes(dp);
        byte[] dq1 = ResourceUtils.toBytes(dq);

        dp1 = stripLeadingZeros(dp1);
        dq1 = stripLeadingZeros(dq1);

        BigInteger dpi = new BigInteger(1, dp1);
        BigInteger dqi = new BigInteger(1, dq1);

        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(dpi, dqi);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Example: {0, 0, 5, 7} gives lastZero 1, then a count of 2 and the copy {5, 7}. An all-zero
     * input gives an empty array, and an input with no leading zero is returned as the same array
     * object.
     */
    private static byte[] stripLeadingZeros(byte[] bytes) {
        int lastZero = -1;
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != 0) {
                break;
            } else {
                lastZero = i;
            }
        }
        lastZero++;
        byte[] result;
        if (lastZero > 0) {
            result = new byte[bytes.length - lastZero];
            System.arraycopy(bytes, lastZero, result, 0, result.length);
        } else  {
            result = bytes;
        }
        return result;
    }

    /**
     * Returns to evaluation by forgetting the active license, setting the Evaluation type and
     * having LoaderRegistry refresh.
     */
    @Override
    public void init() {
        activeLicense = null;
        LicenseContext.getInstance().setLicenseType(LicenseType.Evaluation);
        LoaderRegistry.refreshAll();
    }

    /**
     * An empty name revokes the current license instead of loading one. Any exception, including a
     * file that cannot be found, is rethrown as TiffReadException with only its message. Licensed
     * is set only for a non-empty name whose readLicense result is 0.
     */
    @Override
    public int verifyClass(String licenseName, Class<?> sourceType) {
        int result = 0;
        boolean revoked = false;
        try {
            if (!licenseName.isEmpty()) {
                InputStream is = openLicenseFile(licenseName, sourceType);
                try {
                    result = readLicense(is);
                } finally {
                    is.close();
                }
            } else {
                activeLicense = null;
                revoked = true;
                LoaderRegistry.refreshAll();
            }
        } catch (Throwable e) {
            throw new TiffReadException(e.getMessage());
        }
        if (result == 0 && !revoked) {
            LicenseContext.getInstance().setLicenseType(LicenseType.Licensed);
        } else {
            LicenseContext.getInstance().setLicenseType(LicenseType.Evaluation);
        }
        return result;
    }

    /**
     * The disallow-doctype-decl feature makes any document that contains a DOCTYPE fail to parse.
     * activeLicense is set before validation, so it stays set even when validate returns nonzero.
     * Any exception clears it and returns 5 without writing to LicenseContext.
     */
    @Override
    public int readLicense(InputStream licenseStream) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(licenseStream);
            LicenseInfo license = parseLicense(doc);
            activeLicense = this;
            int result = checker.validate(license);
            LoaderRegistry.refreshAll();
            LicenseContext.licenseType = LicenseType.allTypes[signum(result) + 1];
            LicenseContext.getInstance();
            // The issued date, filled from SubscriptionExpiry, becomes the date that getLicense
            // compares with now.
            LicenseContext.licenseData = DateTimeValue.fromDate(license.issued);
            return result;
        } catch (Throwable e) {
            activeLicense = null;
            return 5;
        }
    }

    /**
     * Evaluation is reported only when validated is false, when either no license is active or
     * licenseData is not later than now, and when LicenseModeProvider is in EVALUATION mode; in
     * every other case the result is Licensed.
     */
    @Override
    public LicenseType getLicense() {
        DateTimeValue now = DateTimeValue.now();
        LicenseContext.getInstance();
        boolean wasExpired = DateTimeValue.compare(LicenseContext.licenseData, now) != 1;

        boolean isEvaluation = !validated && (activeLicense == null || wasExpired)
                && LicenseModeProvider.getMode() == LicenseMode.EVALUATION;

        return !isEvaluation ? LicenseType.Licensed : LicenseType.Evaluation;
    }

    /**
     * Tries the name as a path first, then under this class's package path, then under
     * sourceType's package path if one is given; verifyClass closes the stream it gets.
     */
    private InputStream openLicenseFile(String licenseName, Class<?> sourceType) throws FileNotFoundException {
        File file = new File(licenseName);
        if (file.exists()) {
            return ResourceUtils.openBuffered(file);
        }
        String pkg = ResourceUtils.getPackagePath(getClass());
        file = new File(pkg, licenseName);
        if (file.exists()) {
            return ResourceUtils.openBuffered(file);
        }

        if (sourceType != null) {
            pkg = ResourceUtils.getPackagePath(sourceType);
            file = new File(pkg, licenseName);
            if (file.exists())
                return ResourceUtils.openBuffered(file);
        }

        throw new InvalidOperationException("Cannot find license '" + licenseName + "'.");
    }

}
