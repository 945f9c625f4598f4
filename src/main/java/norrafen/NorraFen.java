package norrafen;

import java.io.IOException;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;

/**
 * Реализует класс контрола, объединяющего в едином целом 
 * текстовое поле и расположенную рядом кнопку. Предназначен 
 * для выбора пути к папке или файлу через интерфейс файлового выбора.
 *
 * NorraFen implements a simple form - a 
 * TextField path and a Button to select a file 
 * or directory through the file choosing interface.
 */
public class NorraFen extends AnchorPane {

    @FXML
    private Button btnSearch;

    @FXML
    private TextField tfPath;

    private ObjectProperty<EventHandler<ActionEvent>> propertyOnAction = new SimpleObjectProperty<>();

    public NorraFen() {
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("FXMLNorraFen.fxml"));

        // Root and controller must both be this instance before load, so the FXML's root becomes
        // this pane and the @FXML fields are injected here; until then btnSearch and tfPath are
        // null.
        fxmlLoader.setRoot(this);
        fxmlLoader.setController(this);

        try {
            fxmlLoader.load();
        } catch (IOException exception) {
            // Wrapped unchecked so the constructor declares no checked exception.
            throw new RuntimeException(exception);
        }

        // The button delegates to the onAction handler, then returns focus to the text field
        btnSearch.setOnAction(event -> {
            // The handler is read at click time, so a later setOnAction takes effect; with no
            // handler, only focus is returned.
            EventHandler<ActionEvent> handler = propertyOnAction.get();
            if (handler != null) {
                handler.handle(event);
            }
            tfPath.requestFocus();
        });
    }

    public final void setPrText(String text) {
        tfPath.setPromptText(text);
    }

    public void setTextFieldTooltip(String tooltip) {
        tfPath.setTooltip(
                new Tooltip(tooltip));
    }

    public void setButtonTooltip(String tooltip) {
        btnSearch.setTooltip(
                new Tooltip(tooltip));
    }

    public StringProperty textProperty() {
        return tfPath.textProperty();
    }

    /**
     * The listener fires on both focus gain and loss; a loss arrives as new value false. Each call
     * adds another listener.
     */
    public void setOnLostFocusListener(ChangeListener<Boolean> listener) {
        tfPath.focusedProperty().addListener(listener);
    }

    public String getPath() {
        return textProperty().get();
    }

    public void setPath(String value) {
        textProperty().set(value);
    }

    public void setClassStyle(String className) {
        tfPath.getStyleClass().add(className);
    }

    public void removeClassStyle(String className) {
        tfPath.getStyleClass().remove(className);
    }

    public void removeAllStyles() {
        // This also removes the default "text-field" class, dropping the standard TextField
        // styling.
        tfPath.getStyleClass().clear();
    }

    public final ObjectProperty<EventHandler<ActionEvent>> onActionProperty() {
        return propertyOnAction;
    }

    public final EventHandler<ActionEvent> getOnAction() {
        return propertyOnAction.get();
    }

    public final void setOnAction(EventHandler<ActionEvent> handler) {
        propertyOnAction.set(handler);
    }
}
