package com.rb.tablas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    static MenuActivity startMenu() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.rb.tablas");
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsLevelsUnlockedBySavedWinsAndLoadsTheBanner() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("estadoDelJuego", 0).edit()
                .putInt("juegosGanadosSuma", 15).putInt("juegosGanadosDivision", 35).commit();

        MenuActivity menu = startMenu();

        assertTrue(menu.findViewById(R.id.bt_suma1).isEnabled());
        assertTrue(menu.findViewById(R.id.bt_suma2).isEnabled());
        assertFalse(menu.findViewById(R.id.bt_suma3).isEnabled());
        assertFalse(menu.findViewById(R.id.bt_resta2).isEnabled());
        assertTrue(menu.findViewById(R.id.bt_div4).isEnabled());
        assertFalse(menu.findViewById(R.id.bt_div5).isEnabled());
        assertEquals(android.view.View.INVISIBLE, menu.findViewById(R.id.bt_estudiar).getVisibility());

        AdView banner = menu.findViewById(R.id.adView3);
        for (int i = 0; i < 200 && banner.getLoadedRequest() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(banner.getLoadedRequest());
        assertSame(menu.adRequest, banner.getLoadedRequest());
    }
}
