package app.ui;

public class TemplateAwareMapper {
}
