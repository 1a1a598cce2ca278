package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

/**
 * The carrier of the SIM, made by Device on each init and handed out by Device.getCarrier.
 * Callers read no members of it yet.
 */
public class CarrierInfo {
}
