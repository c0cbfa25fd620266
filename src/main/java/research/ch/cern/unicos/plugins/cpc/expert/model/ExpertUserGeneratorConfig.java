/*
 * Reads the templates folder and a comma-separated template list from the host plug-in's
 * parameters, keeping the list as an ordered map from file name to path as given.
 */
package research.ch.cern.unicos.plugins.cpc.expert.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;

/**
 * Templates selected by the Expert User
 */
@Named
public class ExpertUserGeneratorConfig {

  private String templatesFolder;

  /**
   * Null until loadPluginParameters runs; insertion order follows the list.
   */
  private Map<String, Object> templatesToExecute;

  public void loadPluginParameters(AGenerationPlugin plugin) {
    templatesFolder = plugin.getPluginParameter("GeneralData:TemplatesFolder");
    templatesToExecute = new LinkedHashMap<>();
    // "A_Template.py,b/B.py" gives A_Template.py→A_Template.py and B.py→b/B.py; a repeated file
    // name replaces the value but keeps its first position.
    for (String path : plugin.getPluginParameter("GeneralData:TemplatesToExecute").split(",")) {
      // Skips pieces left by doubled or trailing commas, and the lone empty piece of an empty
      // parameter.
      if (!path.isEmpty()) {
        templatesToExecute.put(new File(path).getName(), path);
      }
    }
  }

  public Map<String, Object> getTemplatesToExecute() {
    return templatesToExecute;
  }

  public String getTemplatesFolder() {
    return templatesFolder;
  }
}
