/*
 * Public static flags, counters and strings, each starting at a fixed default, that any code in
 * the process can read or overwrite.
 */
package com.cyterix.seventen.videocallingtalks.ExtraUtils;

public class CommonVariable {
    public static boolean PremiumCall = false;
    public static boolean GoAppCall = false;
    public static String SocketId = "",Strfakeopen = "",TimeCounter="00:00:00", TimeCounterAud="00:00:00";
    public static int videocounter=0,socketcallnot=1,callbindd=0,CallSocketInt=0,onresumm=0,showcallads=0;
    public static boolean showAudio=false;
}
