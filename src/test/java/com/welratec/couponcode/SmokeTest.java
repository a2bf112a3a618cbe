package com.welratec.couponcode;

import static org.junit.Assert.*;

import android.widget.Button;
import com.welratec.couponcode.ui.GuideActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.guide_pager));
    }
}
