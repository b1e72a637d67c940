/*
 * Gives each view model type a builder-style function on ModelCollector, so a controller's build
 * code can write a call such as catalogProduct { ... } instead of constructing and adding the
 * model by hand. Every function follows one path. It creates a new instance of the generated model
 * class, runs the caller's lambda on it through its builder interface, and then passes that
 * configured instance to the collector's add. No state is kept between calls. Each call yields
 * exactly one new model, and the order of calls is the order in which models reach the collector.
 */
package pro.maximus.synergy.ui.epoxy_models

import com.airbnb.epoxy.ModelCollector

/**
 * Because the function is inline, a bare return inside the initializer lambda returns from the
 * enclosing build function before add runs, so that model is never collected.
 */
inline fun ModelCollector.absentProduct(modelInitializer: AbsentProductModelBuilder.() -> Unit) {
  // The value handed to add is the result of apply, which is the same model instance after the
  // initializer has set its properties. The builder interface is only the receiver type the lambda
  // sees.
  add(
    AbsentProductModel_()
      .apply(modelInitializer)
  )
}

/**
 * Calling this twice with identical setters adds two separate instances. Whether the collector
 * treats them as duplicates is up to the collector, not this function.
 */
inline fun ModelCollector.absentProductButton(modelInitializer: AbsentProductButtonModelBuilder.() -> Unit) {
  add(
    AbsentProductButtonModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.actionButton(modelInitializer: ActionButtonModelBuilder.() -> Unit) {
  add(
    ActionButtonModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.additionalPrice(modelInitializer: AdditionalPriceModelBuilder.() -> Unit) {
  add(
    AdditionalPriceModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.addressSuggestion(modelInitializer: AddressSuggestionModelBuilder.() -> Unit) {
  add(
    AddressSuggestionModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.appNamePhone(modelInitializer: AppNamePhoneModelBuilder.() -> Unit) {
  add(
    AppNamePhoneModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.bonus(modelInitializer: BonusModelBuilder.() -> Unit) {
  add(
    BonusModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.bonusesHeader(modelInitializer: BonusesHeaderModelBuilder.() -> Unit) {
  add(
    BonusesHeaderModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.carouselNews(modelInitializer: CarouselNewsModelBuilder.() -> Unit) {
  add(
    CarouselNewsModel_()
      .apply(modelInitializer)
  )
}

/**
 * Example: calling cartProduct and then cartSectionName hands the collector the product model
 * first and the section name second, since each add happens at the point of its call.
 */
inline fun ModelCollector.cartProduct(modelInitializer: CartProductModelBuilder.() -> Unit) {
  add(
    CartProductModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.cartRecommendation(modelInitializer: CartRecommendationModelBuilder.() -> Unit) {
  add(
    CartRecommendationModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.cartRecommendationProduct(modelInitializer: CartRecommendationProductModelBuilder.() -> Unit) {
  add(
    CartRecommendationProductModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.cartSectionName(modelInitializer: CartSectionNameModelBuilder.() -> Unit) {
  add(
    CartSectionNameModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.catalogProduct(modelInitializer: CatalogProductModelBuilder.() -> Unit) {
  add(
    CatalogProductModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.catalogSectionName(modelInitializer: CatalogSectionNameModelBuilder.() -> Unit) {
  add(
    CatalogSectionNameModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.categoryImage(modelInitializer: CategoryImageModelBuilder.() -> Unit) {
  add(
    CategoryImageModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.changedProductTitle(modelInitializer: ChangedProductTitleModelBuilder.() -> Unit) {
  add(
    ChangedProductTitleModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.deliveryCard(modelInitializer: DeliveryCardModelBuilder.() -> Unit) {
  add(
    DeliveryCardModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.deliveryInfo(modelInitializer: DeliveryInfoModelBuilder.() -> Unit) {
  add(
    DeliveryInfoModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.deliveryMap(modelInitializer: DeliveryMapModelBuilder.() -> Unit) {
  add(
    DeliveryMapModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.deliveryText(modelInitializer: DeliveryTextModelBuilder.() -> Unit) {
  add(
    DeliveryTextModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.deliveryZone(modelInitializer: DeliveryZoneModelBuilder.() -> Unit) {
  add(
    DeliveryZoneModel_()
      .apply(modelInitializer)
  )
}

/**
 * An empty initializer is allowed. The model is then added with whatever default values its
 * generated class holds.
 */
inline fun ModelCollector.emptyCart(modelInitializer: EmptyCartModelBuilder.() -> Unit) {
  add(
    EmptyCartModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.headerNews(modelInitializer: HeaderNewsModelBuilder.() -> Unit) {
  add(
    HeaderNewsModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.ingredient(modelInitializer: IngredientModelBuilder.() -> Unit) {
  add(
    IngredientModel_()
      .apply(modelInitializer)
  )
}

/**
 * The initializer runs exactly once per call, synchronously and on the calling thread, before add
 * is invoked.
 */
inline fun ModelCollector.iphonePromoItem(modelInitializer: IphonePromoItemModelBuilder.() -> Unit) {
  add(
    IphonePromoItemModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.mainScreenHealthCourse(modelInitializer: MainScreenHealthCourseModelBuilder.() -> Unit) {
  add(
    MainScreenHealthCourseModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.mainScreenText(modelInitializer: MainScreenTextModelBuilder.() -> Unit) {
  add(
    MainScreenTextModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.newsCatalog(modelInitializer: NewsCatalogModelBuilder.() -> Unit) {
  add(
    NewsCatalogModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.orderHistory(modelInitializer: OrderHistoryModelBuilder.() -> Unit) {
  add(
    OrderHistoryModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.orderHistoryInfo(modelInitializer: OrderHistoryInfoModelBuilder.() -> Unit) {
  add(
    OrderHistoryInfoModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.orderHistoryItem(modelInitializer: OrderHistoryItemModelBuilder.() -> Unit) {
  add(
    OrderHistoryItemModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.orderHistoryRepeatOrder(modelInitializer: OrderHistoryRepeatOrderModelBuilder.() -> Unit) {
  add(
    OrderHistoryRepeatOrderModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.orderInfoDescription(modelInitializer: OrderInfoDescriptionModelBuilder.() -> Unit) {
  add(
    OrderInfoDescriptionModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.orderProduct(modelInitializer: OrderProductModelBuilder.() -> Unit) {
  add(
    OrderProductModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.productAdditional(modelInitializer: ProductAdditionalModelBuilder.() -> Unit) {
  add(
    ProductAdditionalModel_()
      .apply(modelInitializer)
  )
}

/**
 * Unlike the other functions, this one builds ProductHeader_ through ProductHeaderBuilder. The
 * setters available inside its lambda are therefore those of that builder.
 */
inline fun ModelCollector.productHeader(modelInitializer: ProductHeaderBuilder.() -> Unit) {
  add(
    ProductHeader_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.productIngredients(modelInitializer: ProductIngredientsModelBuilder.() -> Unit) {
  add(
    ProductIngredientsModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.sectionName(modelInitializer: SectionNameModelBuilder.() -> Unit) {
  add(
    SectionNameModel_()
      .apply(modelInitializer)
  )
}

/**
 * The initializer's receiver is the builder type, not the model class, so only members that
 * SettingModelBuilder declares can be called inside the lambda without a cast.
 */
inline fun ModelCollector.setting(modelInitializer: SettingModelBuilder.() -> Unit) {
  add(
    SettingModel_()
      .apply(modelInitializer)
  )
}

inline fun ModelCollector.settingChecked(modelInitializer: SettingCheckedModelBuilder.() -> Unit) {
  add(
    SettingCheckedModel_()
      .apply(modelInitializer)
  )
}

/**
 * If the initializer throws, the exception propagates out of this call and add is never reached,
 * so no partly set model is collected.
 */
inline fun ModelCollector.voiceOrder(modelInitializer: VoiceOrderModelBuilder.() -> Unit) {
  add(
    VoiceOrderModel_()
      .apply(modelInitializer)
  )
}
