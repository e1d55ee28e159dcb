/*
 * Contract for per-table timers, started and stopped by table name.
 */
package de.lorrirex.poker.countdowns;

public abstract class Countdown {

    public abstract void run(String t);

    public abstract void cancel(String t);

}
