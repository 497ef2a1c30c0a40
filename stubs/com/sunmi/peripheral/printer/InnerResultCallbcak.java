// Stand-in for the Sunmi inner printer's InnerResultCallbcak (com.sunmi.peripheral.printer), written from the app's calls.
package com.sunmi.peripheral.printer;

/**
 * Told the outcome of one printer command. The app passes none (null) with every command.
 */
public abstract class InnerResultCallbcak {
}
