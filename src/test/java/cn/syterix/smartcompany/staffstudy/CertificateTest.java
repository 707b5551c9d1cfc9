/*
 * Tests the certificate screen. A certified owner sees their personal fields and can save the
 * certificate as a PNG in a SmartCompany folder on external storage. An uncertified employee gets
 * a toast and no screen opens.
 */
package cn.syterix.smartcompany.staffstudy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.CommonInfo;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StudyCertification;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Real graphics, so the saved certificate is a real PNG that MediaStore can decode. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificateTest extends StudyTestBase {

    @Test
    public void certifiedUserSeesAndSavesTheCertificate() throws Exception {
        CommonInfo me = signInOwner().getCommonInfo();
        StaffStudyActivity home = studyHome();
        home.findViewById(R.id.staff_study_certificationery).performClick();
        StudyCertification c = started(home, StudyCertification.class);
        assertEquals("王建国", text(c, R.id.name));
        assertEquals("45", text(c, R.id.age));
        assertEquals("男", text(c, R.id.sex));
        assertEquals("510100197801010011", text(c, R.id.idcardnum));
        String[] d = me.getCertificateDate().split("-");
        // The certificate date is stored as year, month and day joined by hyphens, and shown with
        // the year, month and day characters after each part.
        assertEquals(d[0] + "年" + d[1] + "月" + d[2] + "日", text(c, R.id.auth_time));

        File dir = new File(Environment.getExternalStorageDirectory(), "SmartCompany");
        // Files are named by a millisecond timestamp; only those stamped at or after this moment
        // count, so files left by earlier runs are ignored.
        long start = System.currentTimeMillis();
        c.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] pngs = dir.listFiles(f -> f.getName().matches("\\d+\\.png") && Long.parseLong(f.getName().replace(".png", "")) >= start);
        assertEquals(1, pngs.length);
        byte[] head = Arrays.copyOf(Files.readAllBytes(pngs[0].toPath()), 4);
        // Every PNG file begins with the byte 0x89 followed by the letters P, N and G.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    @Test
    public void uncertifiedUserIsToldToPassTheExamFirst() {
        signInEmployee();
        StaffStudyActivity home = studyHome();
        home.findViewById(R.id.staff_study_certificationery).performClick();
        assertEquals("请先通过考试才会拥有合格证", ShadowToast.getTextOfLatestToast());
        // No screen was started, so the refusal happens before any navigation.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
