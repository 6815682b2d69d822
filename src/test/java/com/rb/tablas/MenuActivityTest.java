/*
 * Drives the main menu: its level buttons unlock from win counts kept in the 'estadoDelJuego'
 * shared preferences, and each one starts Nivel with operation and level extras. The tests also
 * check that the locks refresh when the menu comes back and that startup hands an ad request to
 * the banner. startMenu and saved are reused by the other activity tests, so the menu is the entry
 * path to every screen.
 */
package com.rb.tablas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;


import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Mode 0 is MODE_PRIVATE; this is the file the activities read, so values written here are
     * what they see.
     */
    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("estadoDelJuego", 0);
    }

    static MenuActivity startMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package manager's launch intent, so the test fails if the manifest stops naming
        // MenuActivity as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.rb.tablas");
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsLevelsUnlockedBySavedWinsAndLoadsTheBanner() throws Exception {
        // 15 addition wins should unlock up to level 2, and 35 division wins up to level 4.
        saved().edit()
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
        // Polls for up to about two seconds (200 rounds of 10 ms), draining the main looper each
        // round, so a load that arrives after startup is still seen before the assertion.
        for (int i = 0; i < 200 && banner.getLoadedRequest() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(banner.getLoadedRequest());
        // assertSame ties the banner's request to the activity's adRequest field, so the menu must
        // pass that exact object to loadAd.
        assertSame(menu.adRequest, banner.getLoadedRequest());
    }

    @Test
    public void levelButtonOpensNivelWithItsOperationAndLevel() {
        MenuActivity menu = startMenu();

        menu.findViewById(R.id.bt_div1).performClick();

        Intent level = shadowOf(menu).getNextStartedActivity();
        assertEquals(Nivel.class.getName(), level.getComponent().getClassName());
        // bt_div1 maps to operation 4 and level 1; the default of 0 on each getIntExtra makes a
        // missing extra fail the check.
        assertEquals(4, level.getIntExtra("Operacion", 0));
        assertEquals(1, level.getIntExtra("Nivel", 0));
    }

    @Test
    public void eachTenWinsUnlockOneMoreLevelUpToFour() {
        int[][] rows = {{R.id.bt_suma2, R.id.bt_suma3, R.id.bt_suma4, R.id.bt_suma5},
                {R.id.bt_resta2, R.id.bt_resta3, R.id.bt_resta4, R.id.bt_resta5},
                {R.id.bt_multi2, R.id.bt_multi3, R.id.bt_multi4, R.id.bt_multi5},
                {R.id.bt_div2, R.id.bt_div3, R.id.bt_div4, R.id.bt_div5}};
        String[] keys = {"juegosGanadosSuma", "juegosGanadosResta", "juegosGanadosMultiplicacion",
                "juegosGanadosDivision"};
        // Pairs of wins and highest unlocked level: a step opens only above each multiple of ten,
        // e.g. 11 wins gives level 2 and 21 gives 3, while 45 still stops at 4.
        int[][] winsAndLevels = {{10, 1}, {11, 2}, {20, 2}, {21, 3}, {30, 3}, {31, 4}, {45, 4}};
        for (int op = 0; op < 4; op++) {
            for (int[] winsAndLevel : winsAndLevels) {
                // clear() wipes the other operations' counts, so only this key is set and the
                // other rows must stay at level 1.
                saved().edit()
                        .clear().putInt(keys[op], winsAndLevel[0]).commit();
                MenuActivity menu = startMenu();
                for (int other = 0; other < 4; other++) {
                    // Level 1 buttons are not in the rows; levels 2 to 5 are checked, each enabled
                    // exactly when it is at or below the unlocked level.
                    int unlocked = other == op ? winsAndLevel[1] : 1;
                    for (int level = 2; level <= 5; level++) {
                        assertEquals(keys[op] + "=" + winsAndLevel[0] + " level " + level + " of row " + other,
                                level <= unlocked, menu.findViewById(rows[other][level - 2]).isEnabled());
                    }
                }
            }
        }
    }

    @Test
    public void returningToTheMenuRefreshesTheLocks() {
        // Built without the launch intent, unlike startMenu, and kept as a controller so the
        // lifecycle can be driven by hand.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        assertFalse(controller.get().findViewById(R.id.bt_multi2).isEnabled());

        saved().edit()
                .putInt("juegosGanadosMultiplicacion", 11).commit();
        // Going through stop, restart and resume must reread the saved count; 11 multiplication
        // wins unlock its level 2.
        controller.pause().stop().restart().start().resume();

        assertTrue(controller.get().findViewById(R.id.bt_multi2).isEnabled());
    }

    @Test
    public void exitClosesTheMenu() {
        MenuActivity menu = startMenu();

        menu.findViewById(R.id.bt_salir).performClick();

        assertTrue(menu.isFinishing());
    }
}
