/*
 * Static string helpers. One joins four values with plain concatenation. One appends a parser's
 * position description and a suffix to the given builder and returns the builder's text. One
 * starts a new builder from a string.
 */
package app.text;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static String concat(String str, Object obj, String str2, String str3) {
        return str + obj + str2 + str3;
    }

    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String str) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
