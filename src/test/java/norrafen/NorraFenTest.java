/*
 * Runs JUnit tests on a NorraFen, each on a fresh instance placed in a newly shown Stage on the
 * JavaFX thread. The instance is passed, with its inner TextField and Button found by style-class
 * lookup, to a Check lambda. The shown method blocks the test thread until that check finishes and
 * passes any failure back to it. The events list records handler and listener callbacks so tests
 * can assert their count and order.
 */
package norrafen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests each job of NorraFen in a shown Stage on the FX thread.
 */
class NorraFenTest {

    /**
     * Receives the field and button already looked up, so tests assert on the real children rather
     * than only on the NorraFen.
     */
    interface Check {
        void run(NorraFen norraFen, TextField field, Button button);
    }

    private final List<Object> events = new ArrayList<>();

    @BeforeAll
    static void startFx() {
        // Platform.startup may run only once per JVM and must come before any runLater, hence a
        // static @BeforeAll.
        Platform.startup(() -> { });
    }

    private static void shown(Check check) {
        // Joining this future on the test thread rethrows, wrapped, any assertion error raised
        // inside runLater, so a failure on the FX thread still fails the test.
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                NorraFen norraFen = new NorraFen();
                Stage stage = new Stage();
                stage.setScene(new Scene(norraFen));
                // Showing the stage first gives the nodes laid-out positions and widths and lets
                // requestFocus take effect.
                stage.show();
                check.run(norraFen, (TextField) norraFen.lookup(".text-field"),
                        (Button) norraFen.lookup(".button"));
                done.complete(null);
            } catch (Throwable failure) {
                done.completeExceptionally(failure);
            }
        });
        done.join();
    }

    @Test
    void showsFieldWithButtonOnItsRight() {
        // For example, a field at x 0 with width 149 requires the button to start at x 149 or
        // later.
        shown((norraFen, field, button) ->
                assertTrue(button.getLayoutX() >= field.getLayoutX() + field.getWidth()));
    }

    @Test
    void clickRunsHandlerThenReturnsFocus() {
        shown((norraFen, field, button) -> {
            button.requestFocus();
            button.fire();
            // Firing with no handler set must still return focus to the field.
            assertTrue(field.isFocused());

            norraFen.setOnAction(events::add);
            assertNotNull(norraFen.getOnAction());
            button.requestFocus();
            button.fire();
            assertEquals(1, events.size());
            assertTrue(field.isFocused());
        });
    }

    @Test
    void pathIsTheFieldsTextBothWays() {
        shown((norraFen, field, button) -> {
            field.setText("/home");
            assertEquals("/home", norraFen.getPath());
            norraFen.setPath("/tmp");
            assertEquals("/tmp", field.getText());
        });
    }

    @Test
    void hintsReachFieldAndButton() {
        shown((norraFen, field, button) -> {
            norraFen.setPrText("Folder");
            norraFen.setTextFieldTooltip("Path");
            norraFen.setButtonTooltip("Choose");
            assertEquals("Folder", field.getPromptText());
            assertEquals("Path", field.getTooltip().getText());
            assertEquals("Choose", button.getTooltip().getText());
        });
    }

    @Test
    void eachFocusListenerGetsGainAndLoss() {
        shown((norraFen, field, button) -> {
            button.requestFocus();
            norraFen.setOnLostFocusListener((observable, was, focused) -> events.add(focused));
            norraFen.setOnLostFocusListener((observable, was, focused) -> events.add(focused));
            field.requestFocus();
            button.requestFocus();
            // Both listeners stay registered, so gaining focus appends true twice and losing it
            // appends false twice.
            assertEquals(List.of(true, true, false, false), events);
        });
    }

    @Test
    void styleClassesAreAddedAndRemoved() {
        shown((norraFen, field, button) -> {
            norraFen.setClassStyle("error");
            assertTrue(field.getStyleClass().contains("error"));
            norraFen.removeClassStyle("error");
            assertFalse(field.getStyleClass().contains("error"));
            norraFen.removeAllStyles();
            // Removing all styles also clears the field's default classes, leaving the list empty.
            assertTrue(field.getStyleClass().isEmpty());
        });
    }
}
