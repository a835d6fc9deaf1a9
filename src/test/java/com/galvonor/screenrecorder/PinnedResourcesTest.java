/*
 * Checks, under Robolectric with a plain Application, that three fixed numeric resource ids still
 * resolve as the code expects. Two are checked by the entry name the resource table gives them,
 * and the third by opening the XML it points at and reading its root element. If any id no longer
 * maps to that resource, the matching assertion fails.
 */
package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.XmlResourceParser;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/** The numeric ids that the code names (R$mipmap, R$navigation, R$xml) reach their resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {
    @Test
    public void pinnedIdsReachTheirResources() throws Exception {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("ic_launcher_round", res.getResourceEntryName(0x7f0f0001));
        assertEquals("file_paths", res.getResourceEntryName(0x7f150000));
        XmlResourceParser graph = res.getXml(0x7f100001);
        // The loop body is empty and next() does the work: it skips the document-start event and
        // anything before the first start tag, so getName() below reads the root element.
        while (graph.next() != XmlPullParser.START_TAG) { }
        assertEquals("navigation", graph.getName());
    }
}
