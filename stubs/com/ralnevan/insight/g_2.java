// Stand-in for the crash SDK's switches, which no registry serves: t turns the message monitor on.
package com.ralnevan.insight;

public class g_2 {
    public static boolean t;
}
