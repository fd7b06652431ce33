/*
 * Picks a substitute font when a typeface lacks glyphs for some characters of a text. The first
 * resolve call that finds a missing character reads the configured fontconfig files and follows
 * each one's include directory. Every alias found in that directory's files whose two-digit name
 * prefix starts with 3, 4 or 6 goes into one of three tier tables. Each tier is then merged into a
 * single family-to-families dictionary, kept in fontIndex for later calls. resolve first tries the
 * tier-3 list for the typeface's family, then looks that family up in tier 4 (or uses sans-serif)
 * and scans that name's tier-6 list; it returns the first candidate covering every non-whitespace
 * character, else the tier-6 candidate covering the most, else null.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.fontcache.FontCache;
import com.aspose.drawing.internal.query.XmlDocument;
import com.aspose.drawing.internal.query.XmlNode;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

public class FontConfigFallback implements Resolver {

    /**
     * The per-user file is read before the system one, so for the same family and element kind its
     * aliases come first in the merged list.
     */
    private static final String[] DEFAULT_FONT_CONFIG_FILES = new String[] {System.getProperty("user.home") + "/.config/fontconfig/fonts.conf", "/etc/fonts/fonts.conf"};
    private static final String DEFAULT_FAMILY = "sans-serif";

    /**
     * Gives prefer, default and accept the indexes 0, 1 and 2 that AliasTable.addFamilies switches
     * on.
     */
    private static final StringIndexMap PREFERENCE_ORDER = new StringIndexMap("prefer", "default", "accept");


    private final String[] fontConfigFiles;
    private final FontCache fontProvider;
    /**
     * Null until ensureLoaded builds it on the first resolve that finds a missing character, then
     * reused.
     */
    private FontIndex fontIndex;


    public FontConfigFallback() {
        this(DEFAULT_FONT_CONFIG_FILES, FontCache.INSTANCE);
    }

    /**
     * A null file list is refused; an empty one yields empty alias tables, so resolve then returns
     * null for any text with missing characters.
     */
    public FontConfigFallback(String[] fontConfigFiles, FontCache fontProvider) {
        if (fontConfigFiles == null) {
            throw new ArgumentNullException("fontConfigFiles");
        }
        this.fontConfigFiles = fontConfigFiles;
        this.fontProvider = fontProvider;
    }

    /**
     * Scans entries in order and returns the value of the first key the string comparison treats
     * as equal to family; it returns null for a null or empty name, a null dictionary or no match,
     * and callers treat that as no candidates.
     */
    private static List<String> findFamilies(String family, Dictionary<String, List<String>> dictionary) {
        if (StringFormatter.isNullOrEmpty(family)) {
            return null;
        }
        if (dictionary == null) {
            return null;
        }
        for (KeyValuePair<String, List<String>> pair : dictionary) {
            if (StringFormatter.equalsWithOptions(family, pair.getKey(), (short) 5)) {
                return pair.getValue();
            }
        }
        return null;
    }

    /**
     * Whitespace never counts as missing, and a glyph index of 0 marks a character the typeface
     * lacks; without a typeface every other character is missing. Repeated characters are counted
     * once per occurrence.
     */
    private static List<Character> findUncoveredChars(String text, FontFace typeface) {
        List<Character> notFoundCharacters = new List<Character>();
        // Works on UTF-16 units, so each half of a surrogate pair is looked up on its own.
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (CharacterUtils.isWhiteSpace(ch)) {
                continue;
            }
            if (typeface == null || ((GlyphIndex) typeface.getCharacterMap().getGlyph(ch)).getIndex() == 0) {
                notFoundCharacters.addItem(ch);
            }
        }
        return notFoundCharacters;
    }

    /**
     * Reads only the first fontconfig/include element, resolves its text against this file's
     * directory and scans that directory; alias elements in the file itself are not read.
     */
    private static void loadConfigFile(String path, AliasTierSet array) {
        try {
            // Either default location may be absent, so a missing file is just skipped.
            if (!FileHelper.fileExists(path)) {
                return;
            }
            XmlDocument doc = new XmlDocument();
            doc.load(path);
            XmlNode includeNode = doc.selectSingleNode("fontconfig/include");
            if (includeNode == null || StringFormatter.isNullOrEmpty(includeNode.getValue())) {
                return;
            }
            String fontsDirectory = PathHelper.combine(PathHelper.getDirectoryName(path), includeNode.getValue());
            if (Directory.exists(fontsDirectory)) {
                loadConfigDirectory(fontsDirectory, array);
            }
        } catch (RuntimeException x) {
            // unreadable or malformed files are skipped.
        }
    }

    private static void loadConfigDirectory(String directory, AliasTierSet array) {
        // only files whose names start with two digits are read; the first digit 3, 4 or 6 selects the alias tier.
        String[] files = Directory.getFiles(directory);

        // Loading in sorted order puts, for example, a 30- file before a 31- file, so its families
        // come earlier in the merged lists.
        SystemArray.sortInPlace(files);

        for (String file : files) {
            String name = PathHelper.getFileName(file);
            // Names such as conf or 5a-x lack two leading digits and are ignored.
            if (name.length() < 2 || !(CharacterUtils.isDecimalDigit(name.charAt(0))) || !(CharacterUtils.isDecimalDigit(name.charAt(1)))) {
                continue;
            }
            // Files whose first digit is not 3, 4 or 6, such as 10- or 90- files, pass the name
            // check but are not read.
            switch (name.charAt(0)) {
                case '6':
                    loadGroup6(file, array);
                    break;
                case '3':
                    loadGroup3(file, array);
                    break;
                case '4':
                    loadGroup4(file, array);
                    break;
            }
        }
    }

    /**
     * Each group helper only chooses the table: tier 3 later feeds preferred, tier 4 default and
     * tier 6 accepted families.
     */
    private static void loadGroup3(String path, AliasTierSet array) {
        loadAliases(path, array.getTier3());
    }

    private static void loadGroup4(String path, AliasTierSet array) {
        loadAliases(path, array.getTier4());
    }

    private static void loadGroup6(String path, AliasTierSet array) {
        loadAliases(path, array.getTier6());
    }

    /**
     * Reads every fontconfig/alias element of one file into aliasTable under its match family.
     */
    private static void loadAliases(String path, AliasTable aliasTable) {
        try {
            XmlDocument doc = new XmlDocument();
            doc.load(path);
            // Only the first family child of an alias is used as its match key.
            for (XmlNode alias : doc.selectNodes("fontconfig/alias")) {
                XmlNode matchNode = alias.selectSingleNode("family");
                // node kind 3 is a text node
                if (matchNode == null || !matchNode.hasValue() || matchNode.getValueNode().getKind() != 3) {
                    continue;
                }
                String matchFamily = matchNode.getValueNode().getText();
                List<String> preferNode = new List<String>();
                for (String item : new String[] {
                        "prefer",
                        "default",
                        "accept"
                }) {
                    // Collects the text family names under each prefer, default or accept child,
                    // skipping children without a text value.
                    for (XmlNode firstLevel : alias.selectNodes(StringFormatter.format("{0}/family", item))) {
                        if (!firstLevel.hasValue() || firstLevel.getValueNode().getKind() != 3) {
                            continue;
                        }
                        preferNode.addItem(firstLevel.getValueNode().getText());
                    }
                    aliasTable.addFamilies(item, matchFamily, preferNode);
                }
            }
        } catch (RuntimeException x) {
            // unreadable or malformed files are skipped.
        }
    }

    @Override
    public final FontFace resolve(String text, FontFace originalTypeface, int currentPosition) {
        // With no original typeface, every character of the text but whitespace counts as missing.
        List<Character> missingCharacters = findUncoveredChars(text, originalTypeface);
        if (missingCharacters.size() == 0) {
            return null; // all characters in the text are covered, no fallback required.
        }
        // Loading waits until a character is missing, so fully covered text never touches the
        // config files.
        ensureLoaded();
        FontFace matchingFallbackFont = null;

        // first get the preferred family list for the requested family.
        List<String> preferFamilies = findFamilies(originalTypeface != null ? originalTypeface.getFamilyName() : null, fontIndex.getPreferredFamilies());

        // Candidates are tried in list order; the first that exists and covers every
        // non-whitespace character wins, and partial coverage at this stage is not kept.
        if (preferFamilies != null) {
            for (String preferFamily : preferFamilies) {
                // check for any matching system font from the list.
                FontFace matchingFont = fontProvider.getFont(preferFamily, TextSource.mapOptions(currentPosition));
                // Lookup options come from currentPosition via TextSource.mapOptions; a family the
                // provider cannot supply yields null and is skipped.
                if (matchingFont == null) {
                    continue;
                }
                // check for any characters that were not found in this family's metrics.
                List<Character> uncoveredChars = findUncoveredChars(text, matchingFont);
                if (uncoveredChars.size() == 0) {
                    matchingFallbackFont = matchingFont;
                    break;
                }
            }
        }
        if (matchingFallbackFont == null) {
            // still haven't got a result. look up the default family of `originalTypeface`,
            // or `sans-serif` if there is none.
            String defaultLookupFamily = DEFAULT_FAMILY;
            // Only the first family in the typeface's tier-4 list is used as the key into the
            // tier-6 data.
            List<String> preferredDefaultFamilies = findFamilies(originalTypeface != null ? originalTypeface.getFamilyName() : null, fontIndex.getDefaultFamilies());

            if (preferredDefaultFamilies != null && preferredDefaultFamilies.size() > 0) {
                defaultLookupFamily = preferredDefaultFamilies.get_Item(0);
            }
            // take the accepted families for the `defaultLookupFamily`.
            List<String> acceptFamilies = findFamilies(defaultLookupFamily, fontIndex.getAcceptedFamilies());

            if (acceptFamilies != null && acceptFamilies.size() > 0) {
                // Holds the uncovered count of the best partial match so far; its starting 0 is
                // never compared, because the null check admits the first candidate.
                int fallbackCounter = 0;
                for (String acceptFamily : acceptFamilies) {
                    // check for any matching system font from the list.
                    FontFace matchingFont = fontProvider.getFont(acceptFamily, TextSource.mapOptions(currentPosition));
                    if (matchingFont == null) {
                        continue;
                    }
                    // check for any characters that were not found in this family's metrics.
                    List<Character> uncoveredChars = findUncoveredChars(text, matchingFont);
                    if (uncoveredChars.size() == 0) {
                        matchingFallbackFont = matchingFont;
                        break;
                    }
                    // otherwise keep the font that covers the most characters.
                    if (uncoveredChars.size() < missingCharacters.size() && (matchingFallbackFont == null || uncoveredChars.size() < fallbackCounter)) {
                        fallbackCounter = uncoveredChars.size();
                        matchingFallbackFont = matchingFont;
                        continue;
                    }
                }
            }
        }
        // Null when no candidate covers everything and no tier-6 candidate covers more than the
        // original typeface.
        return matchingFallbackFont;
    }

    /**
     * Builds the index once per instance; every later call reuses it.
     */
    private void ensureLoaded() {
        if (fontIndex != null) {
            return;
        }
        // All config files add to the same tier set, so aliases from several files for one family
        // are joined.
        AliasTierSet fontAliases = new AliasTierSet();
        for (String file : fontConfigFiles) {
            loadConfigFile(file, fontAliases);
        }
        FontIndex index = new FontIndex();
        // Each tier's prefer, default and accept entries are folded into one list per family.
        index.setPreferredFamilies(fontAliases.getTier3().mergeAll());
        index.setDefaultFamilies(fontAliases.getTier4().mergeAll());
        index.setAcceptedFamilies(fontAliases.getTier6().mergeAll());
        // Assigned only after all three dictionaries are set, so a non-null fontIndex is always
        // complete.
        fontIndex = index;
    }

    /**
     * Holds the three merged family dictionaries that resolve reads.
     */
    private static class FontIndex {
        private Dictionary<String, List<String>> preferredFamilies;
        private Dictionary<String, List<String>> defaultFamilies;
        private Dictionary<String, List<String>> acceptedFamilies;

        public FontIndex() {
        }

        public final Dictionary<String, List<String>> getPreferredFamilies() {
            return preferredFamilies;
        }

        public final void setPreferredFamilies(Dictionary<String, List<String>> value) {
            preferredFamilies = value;
        }

        public final Dictionary<String, List<String>> getDefaultFamilies() {
            return defaultFamilies;
        }

        public final void setDefaultFamilies(Dictionary<String, List<String>> value) {
            defaultFamilies = value;
        }

        public final Dictionary<String, List<String>> getAcceptedFamilies() {
            return acceptedFamilies;
        }

        public final void setAcceptedFamilies(Dictionary<String, List<String>> value) {
            acceptedFamilies = value;
        }
    }

    /**
     * One alias table per file group, for names starting with 3, 4 or 6.
     */
    private static class AliasTierSet {
        private final AliasTable tier3 = new AliasTable();
        private final AliasTable tier4 = new AliasTable();
        private final AliasTable tier6 = new AliasTable();

        public final AliasTable getTier3() {
            return tier3;
        }

        public final AliasTable getTier4() {
            return tier4;
        }

        public final AliasTable getTier6() {
            return tier6;
        }
    }

    /**
     * Keeps one file group's aliases split by element kind until mergeAll joins them.
     */
    private static class AliasTable {
        private final Dictionary<String, List<String>> preferredAliases = new Dictionary<String, List<String>>();
        private final Dictionary<String, List<String>> defaultAliases = new Dictionary<String, List<String>>();
        private final Dictionary<String, List<String>> acceptedAliases = new Dictionary<String, List<String>>();

        /**
         * Ignores an empty family name or an empty list; a new family stores a new list built from
         * values, and an existing one has them appended, repeats included.
         */
        private static void addEntries(Dictionary<String, List<String>> dictionary, String family, List<String> values) {
            if (StringFormatter.isNullOrEmpty(family)) {
                return;
            }
            if (values == null || values.size() == 0) {
                return;
            }
            // The one-element array serves as tryGetValue's out parameter.
            List[] existing = new List[1];
            boolean isNew = !dictionary.tryGetValue(family, existing);
            List entry = existing[0];
            if (isNew) {
                dictionary.addItem(family, new List<String>((IGenericEnumerable<String>) values));
            } else {
                entry.addRange(values);
            }
        }

        public final void addFamilies(String tier, String matchFamily, List<String> values) {
            // The tier name picks the dictionary by its index in PREFERENCE_ORDER.
            switch (PREFERENCE_ORDER.indexOf(tier)) {
                case 0: {
                    addEntries(preferredAliases, matchFamily, values);
                    break;
                }
                case 1: {
                    addEntries(defaultAliases, matchFamily, values);
                    break;
                }
                case 2: {
                    addEntries(acceptedAliases, matchFamily, values);
                    break;
                }
            }
        }

        /**
         * Joins prefer, then default, then accept entries per family, keeping first-seen order and
         * dropping repeats; e.g. prefer A:[X,Y] and accept A:[Y,Z] give A:[X,Y,Z].
         */
        public final Dictionary<String, List<String>> mergeAll() {
            Dictionary<String, List<String>> result = new Dictionary<String, List<String>>();
            Dictionary[] sources = new Dictionary[] {preferredAliases, defaultAliases, acceptedAliases};
            for (Dictionary<String, List<String>> source : sources) {
                for (KeyValuePair<String, List<String>> pair : source) {
                    List[] existing = new List[1];
                    boolean isNew = !result.tryGetValue(pair.getKey(), existing);
                    List entry = existing[0];
                    if (isNew) {
                        entry = new List<String>();
                        result.addItem(pair.getKey(), entry);
                    }
                    for (String value : pair.getValue()) {
                        if (!entry.containsItem(value)) {
                            entry.addItem(value);
                        }
                    }
                }
            }
            return result;
        }
    }
}
