/*
 * Wraps a bundled SQLite database of tests (Pruebas) and their per-question results (Resultados).
 * On construction, and again in openDatabase, it checks whether the database file opens; if not,
 * it copies the asset of the same name into the app's database path. openDatabase then opens that
 * file read-write into the db field, which every insert, update, delete and query method uses, so
 * openDatabase must run before them and close releases it. Rows map to Prueba and Resultado
 * objects through ContentValues on write and Cursor column lookups on read.
 */
package com.rb.tablas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	private static String dbDirectory = "/data/data/com.rb.tablas/databases/";
	private static String dbFileName = "tablas_mm.s3db";
	
	/**
	 * Default path only; the constructor replaces it with the context's database path, and since
	 * the field is static the value is shared by every instance.
	 */
	private static String dbFullPath = dbDirectory + dbFileName;
	
	private final Context context;
	/**
	 * Assigned only by openDatabase, so it is null until then.
	 */
	private SQLiteDatabase db;
	
	public DatabaseHelper(Context context) {
		super(context, dbFileName, null, 1);
		this.context = context;
		dbFullPath = context.getDatabasePath(dbFileName).getPath();
		
		// Copy the asset on first run so the file exists before anything opens it.
		if (!checkDatabase()) {
			try {
				this.createDatabase();
			} catch (IOException e) {
				Toast.makeText(context, "Error al abrir base de datos", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Returns the correct answer for one question: 7 x 3 gives 21, and 7 / 2 gives 3 because
	 * integer division truncates. Any other operator string yields 0, a "/" with op2 of 0 throws
	 * ArithmeticException, and a null operand throws on unboxing.
	 */
	private int calculate(Integer op1, String operando, Integer op2) {
		int resultado = 0;
		if (operando.equals("+")) {
			resultado = op1 + op2;
		} else if (operando.equals("-")) {
			resultado = op1 - op2;
		} else if (operando.equals("x")) {
			resultado = op1 * op2;
		} else if (operando.equals("/")) {
			resultado = op1 / op2;
		}
		
		return resultado;
	}

	/**
	 * Treats the database as present if it opens read-only at dbFullPath; an SQLiteException means
	 * there is no usable file yet. The handle is closed at once because only the outcome matters.
	 */
	private boolean checkDatabase() {
		SQLiteDatabase mCheckDB = null;
		try {
			mCheckDB = SQLiteDatabase.openDatabase(dbFullPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			//Base aun no existe
		}
		if (mCheckDB != null)
			mCheckDB.close();
		return mCheckDB == null ? false : true;
	}

	/**
	 * Streams the asset named dbFileName over the file at dbFullPath in chunks of up to 1024
	 * bytes, stopping when read returns no more bytes.
	 */
	private void copyDatabase() throws IOException {
		//Abrimos el fichero de la base de datos como entrada
	    InputStream myInput = context.getAssets().open(dbFileName);

	    //Abrimos la base de datos vacia como flujo de salida
	    OutputStream myOutput = new FileOutputStream(dbFullPath);

	    //Pasamos bytes de un flujo al otro
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = myInput.read(buffer))>0){
	        myOutput.write(buffer, 0, length);
	    }

	    //Liberamos los recursos
	    myOutput.flush();
	    myOutput.close();
	    myInput.close();
	}
	
	/**
	 * The schema and data come from the copied asset, so nothing is created or migrated here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db,
			int oldVersion, int newVersion) {

	}
	
	/**
	 * Writes every Prueba field, including its id, to Pruebas and returns the new row id, or -1 if
	 * the insert fails.
	 */
	public long insertPrueba(Prueba unPrueba) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("idprueba", unPrueba.getIdPrueba());
		initialValues.put("fecha", unPrueba.getFecha());
		initialValues.put("hora", unPrueba.getHora());
		initialValues.put("duracion", unPrueba.getDuracion());
		initialValues.put("nivel", unPrueba.getNivel());
		initialValues.put("nombre", unPrueba.getNombre());
		initialValues.put("tipo", unPrueba.getTipo());
		
		return db.insert("Pruebas", null, initialValues);
	}
	
	/**
	 * Same pattern for one answered question; tiempo is stored here along with both results.
	 */
	public long insertResultado(Resultado unResultado) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("idprueba", unResultado.getIdPrueba());
		initialValues.put("orden", unResultado.getOrden());
		initialValues.put("op1", unResultado.getOp1());
		initialValues.put("operando", unResultado.getOperando());
		initialValues.put("op2", unResultado.getOp2());
		initialValues.put("resultadoOK", unResultado.getResultadoOK());
		initialValues.put("resultadojugador", unResultado.getResultadoJugador());
		initialValues.put("tiempo", unResultado.getTiempo());		
		
		return db.insert("Resultados", null, initialValues);
	}
		
	/**
	 * getReadableDatabase first makes the helper create the databases directory and an empty file,
	 * which the asset copy then overwrites. A copy failure surfaces as an Error rather than the
	 * declared IOException.
	 */
	public void createDatabase() throws IOException {
		if (!this.checkDatabase()) {
			this.getReadableDatabase(); // crea base aqui
			try
			{
				this.copyDatabase();
			}
			catch (IOException e)
			{
				throw new Error("Error al copiar Base de Datos");
			}
			
			}
	}	
	
	
	
	/**
	 * True when at least one row was removed; the test's Resultados rows are removed separately by
	 * deleteResultados.
	 */
	public boolean deletePrueba(Integer idPrueba) {
		return db.delete("Pruebas", "idprueba=" + idPrueba.toString(), null) > 0;
	}
	
	public boolean updatePruebaDuracion(Integer idPrueba, Integer duracion) {
		ContentValues args = new ContentValues();
		args.put("duracion", duracion);
		return db.update("Pruebas", args, "idprueba=" + idPrueba.toString(), null) > 0;
	}	
	
	/**
	 * Stores the player's answer and time on the question matched by test id, both operands and
	 * the operator. resultadoOK is recomputed with calculate rather than taken from the caller.
	 * The operator is passed as a bound argument while the numbers are inlined. Returns true if
	 * any row changed.
	 */
	public boolean updateResultado(Integer idPrueba, Integer op1, String operando, Integer op2, Integer resultado, Integer tiempo) {
		ContentValues args = new ContentValues();
		args.put("resultadoOK", this.calculate(op1, operando, op2));
		args.put("resultadojugador", resultado);
		args.put("tiempo", tiempo);
		return db.update("Resultados", args, "idprueba=" + idPrueba.toString() +
				" and op1=" + op1.toString() +
				" and operando=?" +
				" and op2=" + op2.toString(), new String[] { operando }) > 0;
	}
	
	/**
	 * Loads every test of the given tipo, longest duracion first, as a raw list of Prueba; no
	 * matching rows gives an empty list.
	 */
	public List getPruebas(Integer tipo) {
		
		ArrayList retorno = new ArrayList();
		Prueba unaPrueba;
		Cursor cursor = db.rawQuery("select * from Pruebas where tipo = " + tipo.toString() + " order by duracion desc", null);
		
		if (cursor.moveToFirst()) {
			do {

				unaPrueba = new Prueba();
				unaPrueba.setIdPrueba(cursor.getInt(cursor.getColumnIndex("idprueba")));
				// fecha and hora are epoch milliseconds; the Date round trip returns the same
				// long.
				unaPrueba.setFecha(new Date(cursor.getLong(cursor.getColumnIndex("fecha"))).getTime());
				unaPrueba.setHora(new Date(cursor.getLong(cursor.getColumnIndex("hora"))).getTime());
				unaPrueba.setDuracion(cursor.getLong(cursor.getColumnIndex("duracion")));
				unaPrueba.setNivel(cursor.getInt(cursor.getColumnIndex("nivel")));
				unaPrueba.setNombre(cursor.getString(cursor.getColumnIndex("nombre")));
				unaPrueba.setTipo(cursor.getInt(cursor.getColumnIndex("tipo")));
				retorno.add(unaPrueba);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return retorno;
	}
	
	/**
	 * Ensures the file exists, then opens it read-write into db; a failure to create raises an
	 * Error.
	 */
	public void openDatabase() {
		
		try {
			this.createDatabase();
		} catch (IOException e) {
			throw new Error("Ha sido imposible crear la Base de Datos");
		}
		
		db = SQLiteDatabase.openDatabase(dbFullPath, null, SQLiteDatabase.OPEN_READWRITE);
		
	}
	
	/**
	 * Returns the highest idprueba in the table; id stays 0 if the query yields no row.
	 */
	public Integer getMaxIdPrueba()
    {

        Integer id = 0;

        Cursor cursor = this.db.rawQuery("select max(idprueba) id from PRUEBAS", null);

        if (cursor.moveToFirst())
        {
            id = cursor.getInt(0);
            
            if (id == null)
                id = 0;
        }

        cursor.close();

        return id;
    }
	public boolean deleteResultados(Integer idPrueba) {
		return db.delete("Resultados", "idprueba=" + idPrueba.toString(), null) > 0;
	}

	/**
	 * Closes the handle from openDatabase as well as any the helper itself opened, such as the one
	 * from createDatabase.
	 */
	@Override
	public synchronized void close() {
        if(db != null)
            db.close();
        super.close();
	}
	
	
	/**
	 * Loads the questions of one test in orden order as Resultado objects; no matching rows gives
	 * an empty list.
	 */
	public List getResultados(Integer idPrueba) {
		
		ArrayList retorno = new ArrayList();
		Resultado unResultado;
		
		Cursor cursor = db.rawQuery("select * from Resultados where idprueba = " + idPrueba.toString() + " order by idprueba, orden", null);
		
		if (cursor.moveToFirst()) {
			do {
				unResultado = new Resultado();
				unResultado.setIdPrueba(cursor.getInt(cursor.getColumnIndex("idprueba")));
				unResultado.setOrden(cursor.getInt(cursor.getColumnIndex("orden")));
				unResultado.setOperando(cursor.getString(cursor.getColumnIndex("operando")));
				unResultado.setOp1(cursor.getInt(cursor.getColumnIndex("op1")));
				unResultado.setOp2(cursor.getInt(cursor.getColumnIndex("op2")));
				unResultado.setResultadoJugador(cursor.getInt(cursor.getColumnIndex("resultadojugador")));
				unResultado.setResultadoOK(cursor.getInt(cursor.getColumnIndex("resultadoOK")));
				retorno.add(unResultado);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return retorno;
	}
	
	
}
