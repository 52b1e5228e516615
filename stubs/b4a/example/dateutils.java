// Stand-in for the B4A DateUtils library module (not served by any registry): only its type is used.
package b4a.example;

public class dateutils {
}
