/*
 * Finds a FontFaceInfo for a LogFont in stages. It first tries an exact family-and-style match in
 * the system font source. For a few East Asian character sets it then looks the name up in static
 * maps from escaped native names to Latin-script family names. After that it consults a cache
 * backed by FontResolver, and finally asks for an Arial face. The name maps are filled once in the
 * static initializer and are only read afterwards, while the static cache grows as new LogFont
 * keys resolve.
 */
package com.aspose.drawing.internal.fontlookup;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.LogFont;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.SystemFontSource;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;

public class FontNameMapper {
    /**
     * Keyed by the integer hash from FontKeyComparer, not by the LogFont itself, so LogFonts with
     * the same hash share one entry.
     */
    private static final Dictionary<Integer, FontFaceInfo> fontCache = new Dictionary<Integer, FontFaceInfo>();

    /**
     * Each map goes from a name written as escape sequences to a Latin-script name that is then
     * passed to matchFont.
     */
    private static final Dictionary<String, String> japaneseFontNames = new Dictionary<String, String>();
    private static final Dictionary<String, String> koreanFontNames = new Dictionary<String, String>();
    private static final Dictionary<String, String> chineseFontNames = new Dictionary<String, String>();
    private static final Dictionary<String, String> taiwaneseFontNames = new Dictionary<String, String>();

    static {
        // Define Japanese font name map.
        japaneseFontNames.addItem("\uFF2D\uFF33 \uFF30\u30B4\u30B7\u30C3\u30AF", "MS PGothic");
        japaneseFontNames.addItem("\uFF2D\uFF33 \uFF30\u660E\u671D", "MS PMincho");

        japaneseFontNames.addItem("\uFF2D\uFF33 \u30B4\u30B7\u30C3\u30AF", "MS Gothic");
        japaneseFontNames.addItem("\uFF2D\uFF33 \u660E\u671D", "MS Mincho");

        // Define Korean font name map.
        koreanFontNames.addItem("\uAD74\uB9BC\uCCB4", "GulimChe");
        koreanFontNames.addItem("\uBC14\uD0D5\uCCB4", "BatangChe");
        koreanFontNames.addItem("\uB3CB\uC6C0\uCCB4", "DotumChe");
        koreanFontNames.addItem("\uAD81\uC11C\uCCB4", "GungsuhChe");
        koreanFontNames.addItem("\uBC14\uD0D5", "Batang");
        koreanFontNames.addItem("\uAD74\uB9BC", "Gulim");
        koreanFontNames.addItem("\uB3CB\uC6C0", "Dotum");
        koreanFontNames.addItem("\uAD81\uC11C", "Gungsuh");

        // Header font - Hangul
        koreanFontNames.addItem("\uD734\uBA3C\uC544\uBBF8\uCCB4", "Ami R");
        koreanFontNames.addItem("HY\uBAA9\uAC01\uD30C\uC784B", "HYPMokGak-Bold");
        koreanFontNames.addItem("HY\uC595\uC740\uC0D8\uBB3CM", "HYShortSamul-Medium");
        koreanFontNames.addItem("HY\uC5FD\uC11CM", "HYPost-Medium");
        koreanFontNames.addItem("\uD734\uBA3C\uB465\uADFC\uD5E4\uB4DC\uB77C\uC778", "Headline R");
        koreanFontNames.addItem("\uD734\uBA3C\uD3B8\uC9C0\uCCB4", "Pyunji R");
        koreanFontNames.addItem("HY\uACAC\uACE0\uB515", "HYGothic-Extra");
        koreanFontNames.addItem("HY\uC2E0\uBB38\uBA85\uC870", "HYSinMun-MyeongJo");
        koreanFontNames.addItem("HY\uACAC\uBA85\uC870", "HYMyeongJo-Extra");
        koreanFontNames.addItem("HY\uD0C0\uC790M", "HYTaJa-Medium");

        // Header font - Latin
        koreanFontNames.addItem("\uD734\uBA3C\uAC01\uC9C4\uD5E4\uB4DC\uB77C\uC778", "Headline Sans R");
        koreanFontNames.addItem("\uD734\uBA3C\uC61B\uCCB4", "Yet R");

        // Define Chinese font name map.
        // Simplified Chinese for mainland china.
        chineseFontNames.addItem("\u5B8B\u4F53", "SimSun"); // Song typeface
        chineseFontNames.addItem("\u9ED1\u4F53", "SimHei"); // Hei typeface
        chineseFontNames.addItem("\u4EFF\u5B8B_GB2312", "FangSong_GB2312"); // FangSong typeface simlar to Song typeface
        chineseFontNames.addItem("\u6977\u4F53_GB2312", "KaiTi_GB2312"); // Kai typeface
        chineseFontNames.addItem("\u5E7C\u5706", "YouYuan"); // Round typeface
        chineseFontNames.addItem("\u534E\u6587\u5B8B\u4F53", "STSong");
        chineseFontNames.addItem("\u534E\u6587\u4E2D\u5B8B", "STZhongsong");
        chineseFontNames.addItem("\u534E\u6587\u6977\u4F53", "STKaiti");
        chineseFontNames.addItem("\u534E\u6587\u4EFF\u5B8B", "STFangsong");
        chineseFontNames.addItem("\u534E\u6587\u7EC6\u9ED1", "STXihei");
        chineseFontNames.addItem("\u534E\u6587\u96B6\u4E66", "STLiti");
        chineseFontNames.addItem("\u534E\u6587\u884C\u6977", "STXingkai");
        chineseFontNames.addItem("\u534E\u6587\u65B0\u9B4F", "STXinwei");
        chineseFontNames.addItem("\u534E\u6587\u7425\u73C0", "STHupo");
        chineseFontNames.addItem("\u534E\u6587\u5F69\u4E91", "STCaiyun");
        chineseFontNames.addItem("\u65B9\u6B63\u59DA\u4F53\u7B80\u4F53", "FZYaoTi");
        chineseFontNames.addItem("\u65B9\u6B63\u8212\u4F53\u7B80\u4F53", "FZShuTi");
        chineseFontNames.addItem("\u65B0\u5B8B\u4F53", "NSimSun"); // New Song typeface
        chineseFontNames.addItem("\u96B6\u4E66", "LiSu");

        // Traditional Chinese for Taiwan.
        taiwaneseFontNames.addItem("\u65B0\u7D30\u660E\u9AD4", "PMingLiu");
        taiwaneseFontNames.addItem("\u7D30\u660E\u9AD4", "MingLiu");
        taiwaneseFontNames.addItem("\u83EF\u5EB7\u5137\u7C97\u9ED1", "DFLiHeiBold(P)");
        taiwaneseFontNames.addItem("\u83EF\u5EB7\u65B0\u5137\u7C97\u9ED1", "DFLiHeiBold");
        taiwaneseFontNames.addItem("\u6A19\u6977\u9AD4", "DFKai-SB");

    }

    public static FontFaceInfo findFont(LogFont logFont) {
        FontFaceInfo fontInfo = null;
        String fontFamily = logFont.faceName;

        // An empty face name skips both name-based stages and goes straight to the cache and
        // resolver step.
        if (!"".equals(fontFamily)) {
            int style = FontFactory.toStyleFlags(logFont);
            fontInfo = matchFont(fontFamily, style);

            // The charset maps are consulted only after the direct name match fails, and only for
            // the five charset values tested below. Any other charset goes on to the cache step.
            if (fontInfo == null) {
                // Try to find font name based on charset if fontFamily is not correct.
                if (logFont.charSet == (byte) 0x80) // ShiftJIS
                {
                    fontInfo = findFontInDictionary(fontFamily, style, japaneseFontNames);
                } else if (logFont.charSet == (byte) 0x81 // Hangul
                        || logFont.charSet == (byte) 0x82) // Johab
                {
                    fontInfo = findFontInDictionary(fontFamily, style, koreanFontNames);
                } else if (logFont.charSet == (byte) 0x86) // GB2312
                {
                    fontInfo = findFontInDictionary(fontFamily, style, chineseFontNames);
                } else if (logFont.charSet == (byte) 0x88) // ChineseBig5
                {
                    fontInfo = findFontInDictionary(fontFamily, style, taiwaneseFontNames);
                }
            }
        }

        // check if a font is already mapped to this LogFont
        if (fontInfo == null) {
            fontInfo = findCachedFont(logFont);
        }

        return fontInfo;
    }

    /**
     * Returns null unless the requested name is a key in nameMap. The mapped name is tried first,
     * then every value in the map's iteration order, and the first one the system source matches
     * is returned. So a known key whose own mapped font is missing can still yield a different
     * family from the same map.
     */
    private static FontFaceInfo findFontInDictionary(String fontFamily, int style, Dictionary<String, String> nameMap) {
        FontFaceInfo fontInfo = null;

        // Find the font in dictionary based on font family name.
        if (nameMap.containsKey(fontFamily)) {
            fontInfo = matchFont(nameMap.get_Item(fontFamily), style);

            // If that fails, try to use other font names in the dictionary.
            if (fontInfo == null) {
                // Find any font that can match.
                Iterator iterator = nameMap.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        fontInfo = matchFont((String) iterator.next(), style);
                        if (fontInfo != null) {
                            break;
                        }
                    }
                } finally {
                    // The iterator is disposed in the finally block, even when matchFont throws,
                    // but only if it implements Disposable.
                    if (TypeHelper.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }

        return fontInfo;
    }

    /**
     * Uses the shared SystemFontSource instance; null means that source found no face with that
     * name and style.
     */
    private static FontFaceInfo matchFont(String fontFamily, int style) {
        SystemFontSource fontSource = SystemFontSource.getInstance();

        // Get the font by matching both font family name and requested style.
        FontFaceInfo fontInfo = fontSource.findFace(fontFamily, style);

        return fontInfo;
    }

    /**
     * Checks the cache by hash first. On a miss it asks FontResolver and stores only non-null
     * results, so an unresolved key is resolved again on every call. The Arial fallback is never
     * stored in the cache.
     */
    private static FontFaceInfo findCachedFont(LogFont logFont) {
        FontFaceInfo fontInfo = null;

        int hashCode = FontKeyComparer.getInstance().computeHash(logFont);
        if (fontCache.containsKey(hashCode)) {
            fontInfo = fontCache.get_Item(hashCode);
        } else {
            fontInfo = FontResolver.resolveFont(SystemFontSource.getInstance(), logFont);

            if (fontInfo != null) {
                fontCache.addItem(hashCode, fontInfo);
            }
        }

        // if all attempts fail, use Arial as a fallback
        if (fontInfo == null) {
            fontInfo = SystemFontSource.getInstance().findFace("Arial", FontFactory.toStyleFlags(logFont), null);
        }

        return fontInfo;
    }
}
