package app.order.detail;

import app.auth.session.RequiredLoggedInUser;
import app.media.ByteStreamReader;
import app.media.ImageRotator;
import app.order.usecase.DeliverOrderUseCase;
import app.order.usecase.DeliveredPhotoChecker;
import app.order.usecase.GetGiveUpPlanUseCase;
import app.order.usecase.OrderClaimHandler;
import app.order.usecase.OrderFetcher;
import app.order.usecase.OrderGiveUpHandler;
import app.order.usecase.OrderRefresher;
import app.order.usecase.OrderRepositoryHolder;
import app.order.usecase.OrderUpdateLoader;
import app.order.usecase.PickUpOrderUseCase;
import app.order.usecase.SubmitOrderImageUseCase;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel;

/**
 * Holds fourteen providers, one per dependency handed to the detail view model. The constructor
 * only stores them and calls none. Building this factory therefore requests no user, use case or
 * media helper; each is obtained later from its own provider.
 */
public final class OrderCommonDetailViewModelFactory
    implements OrderCommonDetailViewModel.ViewModelFactory {
  public final t1.a.a<RequiredLoggedInUser> requiredLoggedInUserProvider;

  public final t1.a.a<OrderRefresher> orderRefresherProvider;

  public final t1.a.a<OrderUpdateLoader> orderUpdateLoaderProvider;

  public final t1.a.a<OrderRepositoryHolder> orderRepositoryHolderProvider;

  public final t1.a.a<OrderClaimHandler> orderClaimHandlerProvider;

  public final t1.a.a<GetGiveUpPlanUseCase> getGiveUpPlanUseCaseProvider;

  public final t1.a.a<OrderGiveUpHandler> orderGiveUpHandlerProvider;

  public final t1.a.a<PickUpOrderUseCase> pickUpOrderUseCaseProvider;

  public final t1.a.a<DeliverOrderUseCase> deliverOrderUseCaseProvider;

  public final t1.a.a<OrderFetcher> orderFetcherProvider;

  public final t1.a.a<DeliveredPhotoChecker> deliveredPhotoCheckerProvider;

  public final t1.a.a<SubmitOrderImageUseCase> submitOrderImageUseCaseProvider;

  public final t1.a.a<ImageRotator> imageRotatorProvider;

  public final t1.a.a<ByteStreamReader> byteStreamReaderProvider;

  /**
   * Parameters are positional, and each is assigned to the field of the same name. Every provider
   * has a distinct type argument, so a swapped argument fails to compile for typed callers.
   * Nothing here checks for null, so a null provider is stored as is. Adding a dependency needs a
   * field, a parameter and an assignment.
   */
  public OrderCommonDetailViewModelFactory(t1.a.a<RequiredLoggedInUser> requiredLoggedInUserProvider, t1.a.a<OrderRefresher> orderRefresherProvider, t1.a.a<OrderUpdateLoader> orderUpdateLoaderProvider, t1.a.a<OrderRepositoryHolder> orderRepositoryHolderProvider, t1.a.a<OrderClaimHandler> orderClaimHandlerProvider, t1.a.a<GetGiveUpPlanUseCase> getGiveUpPlanUseCaseProvider, t1.a.a<OrderGiveUpHandler> orderGiveUpHandlerProvider, t1.a.a<PickUpOrderUseCase> pickUpOrderUseCaseProvider, t1.a.a<DeliverOrderUseCase> deliverOrderUseCaseProvider, t1.a.a<OrderFetcher> orderFetcherProvider, t1.a.a<DeliveredPhotoChecker> deliveredPhotoCheckerProvider, t1.a.a<SubmitOrderImageUseCase> submitOrderImageUseCaseProvider, t1.a.a<ImageRotator> imageRotatorProvider, t1.a.a<ByteStreamReader> byteStreamReaderProvider) {
    this.requiredLoggedInUserProvider = requiredLoggedInUserProvider;
    this.orderRefresherProvider = orderRefresherProvider;
    this.orderUpdateLoaderProvider = orderUpdateLoaderProvider;
    this.orderRepositoryHolderProvider = orderRepositoryHolderProvider;
    this.orderClaimHandlerProvider = orderClaimHandlerProvider;
    this.getGiveUpPlanUseCaseProvider = getGiveUpPlanUseCaseProvider;
    this.orderGiveUpHandlerProvider = orderGiveUpHandlerProvider;
    this.pickUpOrderUseCaseProvider = pickUpOrderUseCaseProvider;
    this.deliverOrderUseCaseProvider = deliverOrderUseCaseProvider;
    this.orderFetcherProvider = orderFetcherProvider;
    this.deliveredPhotoCheckerProvider = deliveredPhotoCheckerProvider;
    this.submitOrderImageUseCaseProvider = submitOrderImageUseCaseProvider;
    this.imageRotatorProvider = imageRotatorProvider;
    this.byteStreamReaderProvider = byteStreamReaderProvider;
  }

}
