package Brideto.App;

public class main {
private static boolean processGlobalsRun = false;
/**
 * Runs the process globals of every module that has them, once per process. downloadservice calls
 * it by reflection before its own subs run.
 */
public static void initializeProcessGlobals() {
if (processGlobalsRun == false) {
processGlobalsRun = true;
try {
downloadservice._process_globals();
httputils2service._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
}
