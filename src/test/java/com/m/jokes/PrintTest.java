/*
 * Checks the console output of Test.printPattern and Test.sortDate. For each check, printed swaps
 * System.out for a byte buffer, runs the call, puts the old stream back and returns what was
 * written.
 */
package com.m.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PrintTest {

    private static String printed(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        call.run();
        System.setOut(out);
        return bytes.toString();
    }

    @org.junit.Test
    public void printPatternPrintsEveryPrefixOfHello() {
        assertEquals("HHeHelHellHello", printed(Test::printPattern));
    }

    @org.junit.Test
    public void sortDatePrintsTheDatesInOrder() {
        String out = printed(Test::sortDate);
        // indexOf gives -1 for a missing date, which the 0 <= first check rejects; the output
        // itself is the failure message.
        int first = out.indexOf("Mar 01"), second = out.indexOf("Mar 05"), third = out.indexOf("Mar 15");
        assertTrue(out, 0 <= first && first < second && second < third);
    }
}
