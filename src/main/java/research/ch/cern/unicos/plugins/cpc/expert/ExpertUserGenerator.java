package research.ch.cern.unicos.plugins.cpc.expert;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.plugins.cpc.expert.model.ExpertUserGeneratorConfig;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.templateshandling.TemplatesProcessor;

/**
 * Execute the template files selected by the Expert User
 *
 */
@Named
public final class ExpertUserGenerator extends AGenerationPlugin {

  public static final String PLUGIN_ID = "ExpertUserGenerator";

  private static final String APP_CONTEXT = "spring/expert-user-generator.xml";

  @Inject
  private ExpertUserGeneratorConfig config;

  private static ExpertUserGenerator plugin;

  /**
   * Constructor.
   */
  private ExpertUserGenerator() {
  }

  /**
   * Return singleton instance.
   *
   * @return Singleton instance
   */
  public static ExpertUserGenerator getPluginManager() {
    if (plugin == null) {
      plugin = (ExpertUserGenerator) loadSpringAppContext(ExpertUserGenerator.class, APP_CONTEXT);
    }
    return plugin;
  }

  /**
   * Getter to get the plugin id.
   *
   * @return the unique id of the Expert User Generator plugin
   */
  public String getId() {
    return PLUGIN_ID;
  }

  /**
   * Run semantic rule checks only when this specific parameter is set to true by the expert user.
   */
  @Override
  protected void runSemanticChecks() throws GenerationException {
    // A missing parameter or any value other than "true" (in any case) gives false, so the checks
    // are skipped by default.
    if (Boolean.valueOf(getPluginParameter("GeneralData:ProcessSemanticRules"))) {
      super.runSemanticChecks();
    }
  }

  /**
   * Runs the templates and writes the log messages in the UAB log.
   *
   */
  @Override
  protected void generate() throws GenerationException {

    super.initialize(false);

    this.config.loadPluginParameters(this);

    Set<String> fileNames = this.config.getTemplatesToExecute().keySet();
    // With an empty selection, progress is left unchanged and no template runs.
    if (fileNames.isEmpty()) {
      writeWarningInUABLog("There are no selected files to process.");
      return;
    }

    super.areDeviceTypesSelected = true;

    double generationPercentage = super.getGenerationPercentage();
    final double TOTAL_PERCENTAGE = 100.0;
    // The remaining progress is split into one more share than there are files, so the loop never
    // reaches 100. For example, starting at 20 with 3 files gives a step of 80 / 4 = 20, and
    // progress ends at 80.
    double step = (TOTAL_PERCENTAGE - generationPercentage) / (fileNames.size() + 1.0);

    for (Map.Entry<String, Object> entry : this.config.getTemplatesToExecute().entrySet()) {
      super.setGenerationPercentage(getGenerationPercentage() + step);

      // Remove the .py extension and the _Template suffix to get the class name.
      String className = entry.getKey().replaceAll("\\.py$", "").replaceAll("_Template$", "");
      // The key gives the class name, while the value gives the file path, which must be a String.
      String value = (String) entry.getValue();
      writeInfoInUABLog("Executing template: " + value);

      TemplatesProcessor.getInstance().processUnicosTemplate(this.config.getTemplatesFolder() + File.separator + value,
              className, new Object[0]);
    }
  }
}
