// Stands in for the Google Mobile Ads SDK's adapter load info under its shrunk name.
package h4;

public final class fu {
}
