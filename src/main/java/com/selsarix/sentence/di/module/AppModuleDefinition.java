package com.selsarix.sentence.di.module;

import com.selsarix.sentence.cloud.SentenceCloudRepository;
import com.selsarix.sentence.dialog.login.CloudViewModel;
import com.selsarix.sentence.ui.music.MediaPlayerHelper;
import com.selsarix.sentence.ui.music.MusicDownloadViewModel;
import com.selsarix.sentence.data.sentence.AddDialogViewModel;
import com.selsarix.sentence.com.selsarix.sentence.ui.dialog.likecomment.UserLikeViewModel;
import com.selsarix.sentence.com.selsarix.sentence.ui.profile.ProfileViewModel;
import com.selsarix.sentence.com.selsarix.sentence.ui.rank.RankViewModel;
import com.selsarix.sentence.db.SentenceDatabase;
import com.selsarix.sentence.db.dao.PictureEditDao;
import com.selsarix.sentence.db.dao.PictureSampleDao;
import com.selsarix.sentence.db.dao.PictureSaveDao;
import com.selsarix.sentence.db.dao.SentenceDao;
import com.selsarix.sentence.db.repository.PictureEditRepository;
import com.selsarix.sentence.db.repository.PictureSampleRepository;
import com.selsarix.sentence.db.repository.PictureSaveRepository;
import com.selsarix.sentence.db.repository.SentenceRepository;
import com.selsarix.sentence.viewmodel.PictureEditViewModel;
import com.selsarix.sentence.viewmodel.SavedViewModel;
import com.selsarix.sentence.viewmodel.SentenceViewModel;
import com.selsarix.sentence.viewmodel.SentenceViewModel2;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers singletons for the database, DAOs and most repositories, and factories for the view models.
 */
final class AppModuleDefinition extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance is reused wherever the configuration function is
     * passed.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        // Arity 1 matches Function1: invoke takes the module being filled.
        super(1);
    }

    /**
     * Adds one entry per type, each naming its type through Reflection.getOrCreateKotlinClass. The
     * two SentenceViewModel classes are distinct classes, so each gets its own entry below.
     */
    public final void configure(Module $receiver) {
        // The database and the four DAOs use kind Single. Each DAO definition reads its DAO from
        // the database entry rather than opening the database itself.
        SentenceDatabaseDefinition sentenceDatabaseDefinition = SentenceDatabaseDefinition.INSTANCE;
        Definitions definitions = Definitions.INSTANCE;
        Kind kind = Kind.Single;
        BeanDefinition beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SentenceDatabase.class), sentenceDatabaseDefinition, kind);
        // Declared as SentenceDao; its definition reads it from the database's getSentenceDao
        // accessor.
        SentenceDaoDefinition sentenceDaoDefinition = SentenceDaoDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SentenceDao.class), sentenceDaoDefinition, kind);
        // PictureSampleDao comes from getPictureSampleDao and, below, PictureEditDao comes from
        // getPictureEditDao.
        PictureSampleDaoDefinition pictureSampleDaoDefinition = PictureSampleDaoDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureSampleDao.class), pictureSampleDaoDefinition, kind);
        PictureEditDaoDefinition pictureEditDaoDefinition = PictureEditDaoDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureEditDao.class), pictureEditDaoDefinition, kind);
        PictureSaveDaoDefinition pictureSaveDaoDefinition = PictureSaveDaoDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureSaveDao.class), pictureSaveDaoDefinition, kind);
        // SentenceCloudRepository and SentenceRepository use kind Factory, unlike the picture
        // repositories below. Like every Factory entry here, they take the four-argument options
        // form.
        SentenceCloudRepositoryDefinition sentenceCloudRepositoryDefinition = SentenceCloudRepositoryDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SentenceCloudRepository.class), sentenceCloudRepositoryDefinition, kind);
        // SentenceRepository depends on the SentenceDao entry above. It is a Factory, while its
        // DAO is a Single.
        SentenceRepositoryDefinition sentenceRepositoryDefinition = SentenceRepositoryDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SentenceRepository.class), sentenceRepositoryDefinition, kind);
        // The three picture repositories use kind Single, each wrapping the DAO entry of the
        // matching name.
        PictureSaveRepositoryDefinition pictureSaveRepositoryDefinition = PictureSaveRepositoryDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureSaveRepository.class), pictureSaveRepositoryDefinition, kind);
        PictureEditRepositoryDefinition pictureEditRepositoryDefinition = PictureEditRepositoryDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureEditRepository.class), pictureEditRepositoryDefinition, kind);
        PictureSampleRepositoryDefinition pictureSampleRepositoryDefinition = PictureSampleRepositoryDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureSampleRepository.class), pictureSampleRepositoryDefinition, kind);
        // MediaPlayerHelper is a Single built from androidContext($receiver), not from any entry of this
        // module.
        MediaPlayerHelperDefinition mediaPlayerHelperDefinition = MediaPlayerHelperDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Single;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(MediaPlayerHelper.class), mediaPlayerHelperDefinition, kind);
        // From here on every entry is a view model of kind Factory. Each one is passed to
        // ModuleExtKt.setIsViewModel right after being added, and a new view model entry should keep both
        // steps.
        PictureEditViewModelDefinition pictureEditViewModelDefinition = PictureEditViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(PictureEditViewModel.class), pictureEditViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        // Registers com.selsarix.sentence.viewmodel.SentenceViewModel. The ui.list class with the
        // same simple name gets its own entry further down.
        SentenceViewModelDefinition sentenceViewModelDefinition = SentenceViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SentenceViewModel.class), sentenceViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        SavedViewModelDefinition savedViewModelDefinition = SavedViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SavedViewModel.class), savedViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        SentenceViewModel2Definition sentenceViewModel2Definition = SentenceViewModel2Definition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(SentenceViewModel2.class), sentenceViewModel2Definition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        AddDialogViewModelDefinition addDialogViewModelDefinition = AddDialogViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(AddDialogViewModel.class), addDialogViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        // Fully qualified because the imported SentenceViewModel is the viewmodel-package class.
        // This entry is the ui.list one, built by ListSentenceViewModelDefinition.
        ListSentenceViewModelDefinition listSentenceViewModelDefinition = ListSentenceViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(com.selsarix.sentence.ui.list.SentenceViewModel.class), listSentenceViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        // UserLikeViewModel, CloudViewModel and ProfileViewModel all need the
        // SentenceCloudRepository entry. Removing it breaks all three, plus SentenceViewModel2.
        UserLikeViewModelDefinition userLikeViewModelDefinition = UserLikeViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(UserLikeViewModel.class), userLikeViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        CloudViewModelDefinition cloudViewModelDefinition = CloudViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(CloudViewModel.class), cloudViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        ProfileViewModelDefinition profileViewModelDefinition = ProfileViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), profileViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        // RankViewModel and MusicDownloadViewModel need no other entry of this module.
        RankViewModelDefinition rankViewModelDefinition = RankViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(RankViewModel.class), rankViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
        MusicDownloadViewModelDefinition musicDownloadViewModelDefinition = MusicDownloadViewModelDefinition.INSTANCE;
        definitions = Definitions.INSTANCE;
        kind = Kind.Factory;
        beanDefinition = declare($receiver, Reflection.getOrCreateKotlinClass(MusicDownloadViewModel.class), musicDownloadViewModelDefinition, kind);
        ModuleExtKt.setIsViewModel(beanDefinition);
    }

    // Koin 2.2 builds each definition whole, with its kind, in the module's root scope.
    private static BeanDefinition declare(Module module, KClass<?> type, Function2 definition, Kind kind) {
        BeanDefinition beanDefinition = new BeanDefinition(module.getRootScope(), type, null, definition, kind,
                CollectionsKt.emptyList(), new Options(), new Properties());
        module.getDefinitions().add(beanDefinition);
        return beanDefinition;
    }

    @Override
    public Object invoke(Object module) {
        configure((Module) module);
        return Unit.INSTANCE;
    }
}
