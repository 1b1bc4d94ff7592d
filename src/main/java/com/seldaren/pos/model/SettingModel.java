/*
 * Adds nothing to DefaultModel; only its status and msg are exposed.
 */
package com.seldaren.pos.model;

public class SettingModel extends DefaultModel {
}
