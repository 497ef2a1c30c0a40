// Stand-in for the Sunmi inner printer's InnerPrinterException (com.sunmi.peripheral.printer), written from the app's calls.
package com.sunmi.peripheral.printer;

/**
 * Binding to or unbinding from the printer service failed.
 */
public class InnerPrinterException extends Exception {
}
