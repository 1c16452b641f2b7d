/*
 * Two standalone console demos: one prints growing prefixes of a word, the other parses and sorts
 * date strings.
 */
package com.m.jokes;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Test {


    /**
     * Prints every prefix of the word back to back with no separator, so "Hello" yields
     * HHeHelHellHello.
     */
    public static void printPattern() {
        String test = "Hello";

        for (int i = 0; i < test.length(); i++) {

            for (int j = 0; j <= i; j++) {
                System.out.print(test.charAt(j));
            }
        }
    }

    public static void sortDate() {
        String[] myDates = {"05-03-2014", "01-03-2014", "15-03-2014"};
        Date strDates[] = new Date[myDates.length];
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        for (int i = 0; i < myDates.length; i++) {
            try {
                strDates[i] = formatter.parse(myDates[i]);
            } catch (Exception e) {
            }
        }

        // Date compares by time, so the order becomes 01-03, 05-03, 15-03 of 2014 whatever the
        // input order.
        Arrays.sort(strDates);
        for (int i = 0; i < strDates.length; i++) {
            System.out.print(strDates[i].toString());
        }

    }
}
