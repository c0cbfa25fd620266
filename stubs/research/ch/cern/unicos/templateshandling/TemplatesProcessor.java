// Stand-in for the UAB host.
package research.ch.cern.unicos.templateshandling;

public class TemplatesProcessor {

  public static TemplatesProcessor getInstance() {
    return new TemplatesProcessor();
  }

  public void processUnicosTemplate(String file, String className, Object[] params) {
    System.out.println(className + " from " + file);
  }
}
