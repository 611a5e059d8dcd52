/*
 * Supplies ViewModelProvider with ViewModels built reflectively through their no-argument
 * constructors, from one shared factory created on first use.
 */
package reporter.question.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory implements ViewModelProvider.Factory{
    private static ViewModelFactory instance = null;

    public static ViewModelFactory getInstance() {
        if (instance == null) {
            instance = new ViewModelFactory();
        }
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Needs an accessible no-argument constructor. Failures to instantiate it or to access
            // it are wrapped in a RuntimeException that names the class.
            return modelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
