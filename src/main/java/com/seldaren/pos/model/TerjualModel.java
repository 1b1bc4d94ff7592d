package com.seldaren.pos.model;

/** One sold-item row of the shift (TerjualTabletListener). */
public class TerjualModel {
}
