// Stand-in for the UAB host; main starts the plug-in.
package research.ch.cern.unicos.plugins.interfaces;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.plugins.cpc.expert.ExpertUserGenerator;

public abstract class AGenerationPlugin {

  protected boolean areDeviceTypesSelected;

  private double generationPercentage;

  public static void main(String[] args) throws Exception {
    AGenerationPlugin plugin = ExpertUserGenerator.getPluginManager();
    plugin.runSemanticChecks();
    plugin.generate();
  }

  protected static Object loadSpringAppContext(Class<?> type, String appContext) {
    return new ClassPathXmlApplicationContext(appContext).getBean(type);
  }

  protected abstract void generate() throws GenerationException;

  protected void runSemanticChecks() throws GenerationException {
    writeInfoInUABLog("Checking semantic rules.");
  }

  protected void initialize(boolean reload) {
  }

  public String getPluginParameter(String name) {
    return System.getProperty(name, "");
  }

  public void writeInfoInUABLog(String message) {
    System.out.println("INFO " + message);
  }

  public void writeWarningInUABLog(String message) {
    System.out.println("WARNING " + message);
  }

  public double getGenerationPercentage() {
    return generationPercentage;
  }

  public void setGenerationPercentage(double percentage) {
    generationPercentage = percentage;
    System.out.println((int) percentage + "%");
  }
}
