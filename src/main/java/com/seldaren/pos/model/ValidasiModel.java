package com.seldaren.pos.model;

public class ValidasiModel extends DefaultModel {
}
