/*
 * Exercises DatabaseHelper on the SQLite file tablas_mm.s3db: building the helper must create the
 * file in the databases folder, then openDatabase runs before each test and close after it. One
 * test covers Prueba records keyed by id and filtered by their last field. The other covers
 * Resultado rows grouped by a Prueba id. The updates and deletes shown return false when no row
 * matches.
 */
package com.rb.tablas.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
        // The file must be absent before the helper is built, so its constructor is what creates
        // it.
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
        // An empty table gives 0 as the highest id, not null.
        assertEquals(Integer.valueOf(0), helper.getMaxIdPrueba());

        helper.insertPrueba(new Prueba(1, 4000L, 1, "uno", 3));
        Prueba second = new Prueba(2, 9000L, 2, "dos", 3);
        helper.insertPrueba(second);
        helper.insertPrueba(new Prueba(3, 7000L, 1, "tres", 1));
        assertEquals(Integer.valueOf(3), helper.getMaxIdPrueba());

        // getPruebas(3) returns the two records whose last field is 3, longest duration first:
        // 9000 before 4000, and after 'uno' is raised to 12000 it moves to the front.
        List<Prueba> multiplications = helper.getPruebas(3);
        assertEquals(2, multiplications.size());
        assertEquals("dos", multiplications.get(0).getNombre());
        // Date and time read back equal to those on the inserted object.
        assertEquals(second.getFecha(), multiplications.get(0).getFecha());
        assertEquals(second.getHora(), multiplications.get(0).getHora());
        assertEquals(Long.valueOf(4000), multiplications.get(1).getDuracion());

        assertTrue(helper.updatePruebaDuracion(1, 12000));
        assertEquals("uno", ((Prueba) helper.getPruebas(3).get(0)).getNombre());
        // The missing id 99 updates nothing and returns false.
        assertFalse(helper.updatePruebaDuracion(99, 1));

        assertTrue(helper.deletePrueba(2));
        // A second delete of the same id finds no row.
        assertFalse(helper.deletePrueba(2));
        assertEquals(1, helper.getPruebas(3).size());
    }

    @Test
    public void storesUpdatesAndDeletesResults() {
        // A successful insert returns a positive value.
        assertTrue(helper.insertResultado(new Resultado(5, "+", 2, 6, 7, 13, 12, 900L)) > 0);
        helper.insertResultado(new Resultado(5, "+", 1, 2, 3, 5, 5, 700L));
        helper.insertResultado(new Resultado(3, "x", 1, 6, 7, 42, 41, 800L));

        List<Resultado> results = helper.getResultados(5);
        assertEquals(2, results.size());
        // getResultados(5) orders rows by getOrden: order 1 comes before order 2 even though it
        // was inserted second.
        assertEquals(Integer.valueOf(1), results.get(0).getOrden());
        assertEquals(Integer.valueOf(2), results.get(0).getOp1());
        assertEquals("+", results.get(1).getOperando());
        assertEquals(Integer.valueOf(12), results.get(1).getResultadoJugador());
        assertEquals(Integer.valueOf(13), results.get(1).getResultadoOK());

        // Matches the row of Prueba 5 with operands 6 + 7 and sets the player's result to 13; the
        // same call with Prueba 6 matches nothing.
        assertTrue(helper.updateResultado(5, 6, "+", 7, 13, 800));
        assertEquals(Integer.valueOf(13), ((Resultado) helper.getResultados(5).get(1)).getResultadoJugador());
        assertFalse(helper.updateResultado(6, 6, "+", 7, 13, 800));

        // Deleting removes every result of Prueba 5 and a second call reports nothing removed,
        // while the row of Prueba 3 remains.
        assertTrue(helper.deleteResultados(5));
        assertFalse(helper.deleteResultados(5));
        assertTrue(helper.getResultados(5).isEmpty());
        assertEquals(1, helper.getResultados(3).size());
    }
}
