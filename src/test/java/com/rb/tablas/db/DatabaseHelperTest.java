package com.rb.tablas.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private Context context;
    private DatabaseHelper helper;

    @Before
    public void openCopiedAsset() {
        context = RuntimeEnvironment.getApplication();
        assertFalse(context.getDatabasePath("tablas_mm.s3db").exists());
        helper = new DatabaseHelper(context);
        assertTrue(context.getDatabasePath("tablas_mm.s3db").exists());
        helper.openDatabase();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void storesListsUpdatesAndDeletesTests() {
        assertEquals(Integer.valueOf(0), helper.getMaxIdPrueba());

        helper.insertPrueba(new Prueba(1, 4000L, 1, "uno", 3));
        helper.insertPrueba(new Prueba(2, 9000L, 2, "dos", 3));
        helper.insertPrueba(new Prueba(3, 7000L, 1, "tres", 1));
        assertEquals(Integer.valueOf(3), helper.getMaxIdPrueba());

        List<Prueba> multiplications = helper.getPruebas(3);
        assertEquals(2, multiplications.size());
        assertEquals("dos", multiplications.get(0).getNombre());
        assertEquals(Long.valueOf(4000), multiplications.get(1).getDuracion());

        assertTrue(helper.updatePruebaDuracion(1, 12000));
        assertEquals("uno", ((Prueba) helper.getPruebas(3).get(0)).getNombre());
        assertFalse(helper.updatePruebaDuracion(99, 1));

        assertTrue(helper.deletePrueba(2));
        assertFalse(helper.deletePrueba(2));
        assertEquals(1, helper.getPruebas(3).size());
    }

    @Test
    public void storesUpdatesAndDeletesResults() {
        assertTrue(helper.insertResultado(new Resultado(5, 3, 1, 6, 7, 42, 41, 900L)) > 0);

        // insertResultado leaves tipo unset, and getResultados lists by tipo: give the row one.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(
                context.getDatabasePath("tablas_mm.s3db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("update Resultados set tipo = 3, orden = 1");
        raw.close();

        List<Resultado> results = helper.getResultados(3);
        assertEquals(1, results.size());
        assertEquals(Integer.valueOf(41), results.get(0).getResultadoJugador());
        assertEquals(Integer.valueOf(42), results.get(0).getResultadoOK());

        assertTrue(helper.updateResultado(5, 6, "3", 7, 42, 800));
        assertEquals(Integer.valueOf(42), ((Resultado) helper.getResultados(3).get(0)).getResultadoJugador());
        assertFalse(helper.updateResultado(6, 6, "3", 7, 42, 800));

        assertTrue(helper.deleteResultados(5));
        assertFalse(helper.deleteResultados(5));
        assertTrue(helper.getResultados(3).isEmpty());
    }
}
