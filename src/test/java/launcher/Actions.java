/*
 * Splits an action line at its first whitespace into a verb and the rest, then calls the matching
 * Driver method with arguments parsed from the rest. Before any verb that acts, it clears the
 * driver's list of intents that left the app.
 */
package launcher;

/** Parses one user action (a line of the launcher's input) and hands it to the driver. */
final class Actions {
    private Actions() {
    }

    static void perform(Driver d, String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        // wait, screen, expect and shot only pass time, look or save, so they keep the intents
        // already listed for the screen.
        if (!java.util.Arrays.asList("wait", "screen", "expect", "shot").contains(w[0])) d.act();
        switch (w[0]) {
            case "tap": d.tap(rest); break;
            case "type": {
                String[] kv = rest.split("\\s+", 2);
                d.type(kv[0], kv.length > 1 ? kv[1] : "");
                break;
            }
            case "choose": {
                // The number is taken after the last space, so the key may contain spaces: "choose
                // Hotel list 2" picks position 2 in the view found by "Hotel list". A rest with no
                // space throws from substring.
                int sp = rest.lastIndexOf(' ');
                d.choose(rest.substring(0, sp), Integer.parseInt(rest.substring(sp + 1)));
                break;
            }
            case "slide": {
                int sp = rest.lastIndexOf(' ');
                d.slide(rest.substring(0, sp), Integer.parseInt(rest.substring(sp + 1)));
                break;
            }
            case "back": d.back(); break;
            case "rotate": d.rotate(); break;
            case "grant": d.permission(true); break;
            case "deny": d.permission(false); break;
            case "video-end": d.videoEnd(); break;
            case "push": d.push(rest); break;
            case "open-push": d.openPush(); break;
            case "open-mail": d.openMail(rest); break;
            case "desk": {
                String[] kv = rest.split("\\s+", 2);
                // A desk action without a body posts an empty JSON object.
                d.desk(kv[0], kv.length > 1 ? kv[1] : "{}");
                break;
            }
            case "scan": d.scan(rest); break;
            case "card": {
                String[] c = rest.split("\\s+");
                // Takes number, month, year and code separated by whitespace, plus an optional
                // fifth word as the postal code; fewer than four words throws an index error.
                d.card(c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]), c[3], c.length > 4 ? c[4] : null);
                break;
            }
            // With no argument, wait settles for 1500 ms.
            case "wait": d.settle(rest.isEmpty() ? 1500 : Long.parseLong(rest)); break;
            case "screen": break;
            case "expect":
                // await keeps running the app until the text appears anywhere in the printed
                // screen; on timeout the error includes the whole screen text.
                if (d.await(() -> d.screenText().contains(rest) ? rest : null) == null) throw new AssertionError("not on screen: " + rest + "\n" + d.screenText());
                break;
            case "shot": d.shot(rest); break;
            // The launcher reports this exception by its message alone, without a stack trace.
            default: throw new IllegalArgumentException("unknown action: " + w[0]);
        }
    }
}
