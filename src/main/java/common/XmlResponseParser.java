package common;

import androidx.core.util.Pair;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** Reads errCode and errInfo of the Resp element of an RD-service PID / face capture answer. */
public final class XmlResponseParser {
    private XmlResponseParser() {
    }

    /** (errCode, errInfo), or null when the text is no such XML. */
    public static Pair<String, String> parse(String xml) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "Resp".equalsIgnoreCase(parser.getName())) {
                    String code = parser.getAttributeValue(null, "errCode");
                    String info = parser.getAttributeValue(null, "errInfo");
                    return new Pair<>(code == null ? "" : code, info == null ? "" : info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
