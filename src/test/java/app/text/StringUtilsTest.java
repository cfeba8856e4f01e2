/*
 * Checks two text helpers under Robolectric: concat joins mixed arguments in order, and
 * appendPosition writes a parser's position description plus a suffix into the given builder and
 * returns that same text.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void helpersJoinTextInOrder() throws Exception {
        assertEquals("a1bc", StringUtils.concat("a", 1, "b", "c"));

        XmlPullParser parser = Xml.newPullParser();
        // next() moves the parser onto the start tag, so the position description refers to the
        // pref element.
        parser.setInput(new StringReader("<pref/>"));
        parser.next();
        String position = parser.getPositionDescription();
        StringBuilder builder = StringUtils.newBuilder("Bad tag ");
        assertEquals("Bad tag " + position + ": no key", StringUtils.appendPosition(parser, builder, ": no key"));
        assertEquals("Bad tag " + position + ": no key", builder.toString());
    }
}
