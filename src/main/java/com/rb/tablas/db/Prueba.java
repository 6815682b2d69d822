/*
 * Holds one row of the Pruebas table: id, date and time stamps in epoch milliseconds, duration,
 * level, name and type. DatabaseHelper reads its getters when inserting and fills it through
 * setters when querying.
 */
package com.rb.tablas.db;

import java.util.GregorianCalendar;

public class Prueba {

	private Integer idPrueba;
	private Long fecha;
	private Long hora;
	private Long duracion;
	private Integer nivel;
	private String nombre;
	private Integer tipo;
	
	
	public Prueba() {
		super();
	}
	
	/**
	 * Rebuilds a stored test when every value is already known.
	 */
	public Prueba(Integer idPrueba, Long fecha, Long hora, Long duracion,
			Integer nivel, String nombre, Integer tipo) {
		super();
		this.idPrueba = idPrueba;
		this.fecha = fecha;
		this.hora = hora;
		this.duracion = duracion;
		this.nivel = nivel;
		this.nombre = nombre;
		this.setTipo(tipo);
	}

	/**
	 * Starts a new test stamped with the current time: fecha and hora are each taken as epoch
	 * milliseconds at construction, so they differ by at most the few milliseconds between the two
	 * calls.
	 */
	public Prueba(Integer idPrueba, Long duracion, Integer nivel,
			String nombre, Integer tipo) {
		super();
		GregorianCalendar cronos=new GregorianCalendar();
		 
		this.idPrueba = idPrueba;
		this.fecha = new java.util.Date().getTime();
		this.hora = cronos.getTime().getTime();
		this.duracion = duracion;
		this.nivel = nivel;
		this.nombre = nombre;
		this.setTipo(tipo);
	}

	public Integer getIdPrueba() {
		return idPrueba;
	}
	public void setIdPrueba(Integer idPrueba) {
		this.idPrueba = idPrueba;
	}
	
	public void setFecha(Long fecha) {
		this.fecha = fecha;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Long getFecha() {
		return fecha;
	}
	public void setNivel(Integer nivel) {
		this.nivel = nivel;
	}

	public void setHora(Long hora) {
		this.hora = hora;
	}

	public Long getHora() {
		return hora;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public void setDuracion(Long duracion) {
		this.duracion = duracion;
	}

	public Long getDuracion() {
		return duracion;
	}

	public Integer getNivel() {
		return nivel;
	}

	public String getNombre() {
		return nombre;
	}

	public Integer getTipo() {
		return tipo;
	}

	
	
}
