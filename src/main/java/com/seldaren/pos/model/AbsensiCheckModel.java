/*
 * Adds nothing to DefaultModel; only its status and msg are exposed.
 */
package com.seldaren.pos.model;

public class AbsensiCheckModel extends DefaultModel {
}
