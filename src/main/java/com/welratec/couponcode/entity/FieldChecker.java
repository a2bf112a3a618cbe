/*
 * Declares one abstract checkFields method; because it returns void, a subclass can report invalid
 * fields only by throwing or by changing state.
 */
package com.welratec.couponcode.entity;

/**
 *  检查参数是否合法
 */
public abstract class FieldChecker {

	public abstract void checkFields();
}
