/*
 * Holds one question of a test: the two operands and operator, the correct result, the player's
 * answer, the time taken and its position (orden) within the test identified by idPrueba.
 * DatabaseHelper maps it to and from the Resultados table.
 */
package com.rb.tablas.db;

public class Resultado {
	
	private Integer idPrueba;
	private String operando;
	private Integer orden;
	private Integer op1;
	private Integer op2;
	/**
	 * Correct answer for op1 operando op2, e.g. 21 for 7 x 3, the value DatabaseHelper's calculate
	 * produces on update.
	 */
	private Integer resultadoOK;
	private Integer resultadoJugador;
	private Long tiempo;
	
	public Resultado() {
		super();
	}
	
	/**
	 * Argument order differs from the fields' order: operando comes before orden and the operands.
	 */
	public Resultado(Integer idPrueba, String operando,Integer orden ,Integer op1, Integer op2,
			Integer resultadoOK, Integer resultadoJugador, Long tiempo) {
		super();
		this.idPrueba = idPrueba;
		this.operando = operando;
		this.orden = orden;
		this.op1 = op1;
		this.op2 = op2;
		this.resultadoOK = resultadoOK;
		this.resultadoJugador = resultadoJugador;
		this.tiempo = tiempo;
	}

	public Integer getIdPrueba() {
		return idPrueba;
	}

	public void setIdPrueba(Integer idPrueba) {
		this.idPrueba = idPrueba;
	}

	public void setTiempo(Long tiempo) {
		this.tiempo = tiempo;
	}

	public Integer getOp1() {
		return op1;
	}

	public void setOp1(Integer op1) {
		this.op1 = op1;
	}

	public String getOperando() {
		return operando;
	}

	public void setOperando(String operando) {
		this.operando = operando;
	}

	public Integer getOp2() {
		return op2;
	}

	public void setOp2(Integer op2) {
		this.op2 = op2;
	}

	public Integer getResultadoOK() {
		return resultadoOK;
	}

	public void setResultadoOK(Integer resultadoOK) {
		this.resultadoOK = resultadoOK;
	}

	public Integer getResultadoJugador() {
		return resultadoJugador;
	}

	public void setResultadoJugador(Integer resultadoJugador) {
		this.resultadoJugador = resultadoJugador;
	}

	public Long getTiempo() {
		return tiempo;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public Integer getOrden() {
		return orden;
	}

	
	

}
