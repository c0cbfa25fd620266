// Stand-in for the UAB host.
package research.ch.cern.unicos.plugins.interfaces;

public class GenerationException extends Exception {
}
