package com.aspose.drawing.internal.regex;

import com.aspose.drawing.system.collections.Generic.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//
//   Finds text spanning from an opening parenthesis to the last closing parenthesis.
//

class ParenGroupFinder
{

    // Match groups
    private List<String> matches = new List<String>();

    // Group pattern
    private String pattern = "(\\()([\\w|\\W]*)(\\))";

    /**
     *   Finds groups.
     * @param input The input string to findGroups for.
     * @return True if found,False otherwise.
     */
    public boolean findGroups(String input)
    {

        // [\w|\W]* matches any character and is greedy, so each match runs from the first '(' to
        // the last ')' after it. "A(B(C))" gives one match, "(B(C))".
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);
        boolean found = false;
        while (m.find())
        {
            found = true;
            String str = m.group();
            // Matches accumulate across calls; the list is never cleared.
            matches.add(str);
        } // while find

        return found;

    }

    /**
     * Returns a list of all matches found by calls to findGroups(String input)
     * */
    public List<String> getMatches()
    {
        return matches;
    }

    /**
     * Classtester.
     * @param args Command Line Arguments.
     */
    public static void main(String[] args)
    {

        // Prints true, then "1 (B(C))".
        String testInput = "A(B(C))";
        ParenGroupFinder parenFinder = new ParenGroupFinder();

        System.out.println(parenFinder.findGroups(testInput));
        List<String> matches = parenFinder.getMatches();
        int i = 0;
        for (String match : matches)
        {
            i++;
            System.out.println(i + " " + match);
        }
    }

}
