/*
 * Runs the generator twice through the stubbed host and compares everything printed: first with
 * only a templates folder, then with two templates and semantic rules on.
 */
package research.ch.cern.unicos.plugins.cpc.expert;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExpertUserGeneratorTest {

  @Test
  public void runsTemplates() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The stubs write log, progress and template lines to System.out, so this captures the whole
    // run.
    System.setOut(new PrintStream(out));
    System.setProperty("GeneralData:TemplatesFolder", "t");
    ExpertUserGenerator.main(null);
    // System properties last for the JVM, so folder t still applies to the second run.
    System.setProperty("GeneralData:TemplatesToExecute", "A_Template.py,b/B.py");
    System.setProperty("GeneralData:ProcessSemanticRules", "true");
    ExpertUserGenerator.main(null);
    assertEquals("WARNING There are no selected files to process.\nINFO Checking semantic rules.\n33%\n"
        + "INFO Executing template: A_Template.py\nA from t/A_Template.py\n66%\n"
        + "INFO Executing template: b/B.py\nB from t/b/B.py\n", out.toString());
  }
}
