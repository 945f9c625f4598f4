package norrafen;

import java.io.File;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

/**
 * Shows one NorraFen in a window. Its button opens a DirectoryChooser and puts the chosen
 * folder into the field; leaving the field prints its path.
 */
public class NorraFenExample extends Application {

    @Override
    public void start(Stage stage) {
        NorraFen norraFen = new NorraFen();
        norraFen.setPrText("Folder");
        norraFen.setTextFieldTooltip("Path to a folder");
        norraFen.setButtonTooltip("Choose a folder");
        norraFen.setOnAction(event -> {
            File folder = new DirectoryChooser().showDialog(stage);
            if (folder != null) {
                norraFen.setPath(folder.getPath());
            }
        });
        norraFen.setOnLostFocusListener((observable, wasFocused, focused) -> {
            if (!focused) {
                System.out.println(norraFen.getPath());
            }
        });
        stage.setScene(new Scene(norraFen, 400, 30));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
